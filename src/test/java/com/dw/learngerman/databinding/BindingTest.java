/*
 * Inflates each view binding of the app with a themed context and checks that every bound field is
 * the same object that findViewById returns for its id. This includes the nested bindings for
 * included layouts, whose roots carry the include's id. A second test hands bind empty or partial
 * containers and checks that the NullPointerException message gives the fully qualified name of
 * the missing id.
 */
package com.dw.learngerman.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dw.learngerman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * The app theme is applied through a ContextThemeWrapper, because the bare application context
     * does not carry the theme the layouts are inflated with here.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * A single inflater from the themed context serves every inflate call, so all layouts get the
     * same theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void layoutsInflateAndBindEveryView() {
        ActivityHomeBinding home = ActivityHomeBinding.inflate(inflater);
        assertSame(home.getRoot().findViewById(R.id.webview_home), home.webviewHome);
        assertSame(home.getRoot().findViewById(R.id.content_home), home.contentHome);
        assertSame(home.getRoot().findViewById(R.id.progress_bar_home), home.progressBarHome);
        assertSame(home.getRoot().findViewById(R.id.relative_layout_home_splash), home.relativeLayoutHomeSplash);
        // For an included layout the binding exposes a nested binding; its root must be the view
        // with the include's id, and its fields must match lookups from the outer root.
        assertSame(home.getRoot().findViewById(R.id.include_home_alert), home.includeHomeAlert.getRoot());
        assertSame(home.getRoot().findViewById(R.id.textview_home_warning), home.includeHomeAlert.textviewHomeWarning);
        assertSame(home.getRoot().findViewById(R.id.imageview_home_warning), home.includeHomeAlert.imageviewHomeWarning);
        assertSame(home.getRoot().findViewById(R.id.include_toolbar), home.includeToolbar.getRoot());
        assertSame(home.getRoot().findViewById(R.id.toolbar), home.includeToolbar.toolbar);

        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true the inflated root must be added to the given parent, which the
        // next assertion checks through getParent.
        ToolbarBinding toolbar = ToolbarBinding.inflate(inflater, parent, true);
        assertSame(parent, toolbar.getRoot().getParent());
        assertSame(toolbar.getRoot().findViewById(R.id.toolbar), toolbar.toolbar);
        IncludeLayoutHomeWarningBinding warning = IncludeLayoutHomeWarningBinding.inflate(inflater);
        assertSame(warning.getRoot().findViewById(R.id.textview_home_warning), warning.textviewHomeWarning);
        ToolbarWebviewNavigationBinding navigation = ToolbarWebviewNavigationBinding.inflate(inflater);
        // getRoot is typed as RelativeLayout, so a different root tag in this layout would no
        // longer compile here.
        RelativeLayout buttons = navigation.getRoot();
        assertSame(buttons.findViewById(R.id.imagebutton_toolbar_webview_navigation_left), navigation.imagebuttonToolbarWebviewNavigationLeft);
        assertSame(buttons.findViewById(R.id.imagebutton_toolbar_webview_navigation_refresh), navigation.imagebuttonToolbarWebviewNavigationRefresh);
        assertSame(buttons.findViewById(R.id.imagebutton_toolbar_webview_navigation_right), navigation.imagebuttonToolbarWebviewNavigationRight);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // An empty FrameLayout holds none of the ids; the message naming content_home shows it is
        // the first id bind reports, so reordering the lookups changes this text.
        assertEquals("Missing required view with ID: com.dw.learngerman:id/content_home",
                assertThrows(NullPointerException.class, () -> ActivityHomeBinding.bind(new FrameLayout(context))).getMessage());
        // Only the icon is supplied, so the text view must still be reported as missing even
        // though its sibling is present.
        RelativeLayout warning = new RelativeLayout(context);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.imageview_home_warning);
        warning.addView(icon);
        assertEquals("Missing required view with ID: com.dw.learngerman:id/textview_home_warning",
                assertThrows(NullPointerException.class, () -> IncludeLayoutHomeWarningBinding.bind(warning)).getMessage());
    }
}
