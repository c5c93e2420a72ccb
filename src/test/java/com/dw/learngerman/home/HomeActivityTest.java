package com.dw.learngerman.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.dw.learngerman.BakuApplication;
import com.dw.learngerman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startShowsToolbarButtonsSplashAndHomePage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof BakuApplication);
        View custom = activity.getSupportActionBar().getCustomView();
        assertNotNull(custom.findViewById(R.id.imagebutton_toolbar_webview_navigation_left));
        assertNotNull(custom.findViewById(R.id.imagebutton_toolbar_webview_navigation_refresh));
        assertNotNull(custom.findViewById(R.id.imagebutton_toolbar_webview_navigation_right));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_layout_home_splash).getVisibility());
        WebView webView = activity.findViewById(R.id.webview_home);
        assertEquals("https://learngerman.dw.com", shadowOf(webView).getLastLoadedUrl());
    }
}
