/*
 * Exercises HomeActivity under Robolectric: each test starts it through setup, then drives the
 * WebViewClient and WebChromeClient taken from the shadow WebView, the toolbar buttons, system
 * back, insets and lifecycle changes, and checks the views the activity updates in response. Most
 * tests call the client callbacks directly instead of loading pages, so the order of
 * onPageStarted, onReceivedError and onPageFinished in a test mirrors a real load. The main looper
 * is idled by hand to move past the splash delay, and controller lifecycle calls check that
 * updates made while stopped are applied on start.
 */
package com.dw.learngerman.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dw.learngerman.BakuApplication;
import com.dw.learngerman.R;
import com.dw.learngerman.helper.BakuJavascriptInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The start page the activity is expected to load; tests also build in-site links from it.
     */
    private static final String HOME = "https://learngerman.dw.com";

    /**
     * Kept so tests can move the activity through pause, stop, start and recreate.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private WebView webView;
    private WebViewClient client;
    private WebChromeClient chrome;

    @Before
    public void startFromLauncher() {
        // setup runs create, start, resume and visible, so the WebView and both clients exist
        // before each test body.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webview_home);
        // The clients come from this activity instance's WebView; a recreated activity has its
        // own.
        client = shadowOf(webView).getWebViewClient();
        chrome = shadowOf(webView).getWebChromeClient();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private ImageButton navigationButton(int id) {
        // The navigation buttons live in the action bar's custom view, not in the activity layout,
        // so they are looked up there.
        return activity.getSupportActionBar().getCustomView().findViewById(id);
    }

    private void mainLooperFor(long millis) {
        // Advances the main looper's clock and runs every task due within that span; tasks due
        // later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Minimal WebResourceRequest for the request-based callbacks; only the URL and the main-frame
     * flag vary, the rest is a fixed GET with no headers.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * The description is only text; the activity's choice of message is checked against the code.
     */
    private static WebResourceError error(int code) {
        return new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return "error " + code; }
        };
    }

    @Test
    public void startShowsToolbarButtonsSplashAndHomePage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BakuApplication);
        assertNotNull(navigationButton(R.id.imagebutton_toolbar_webview_navigation_left));
        assertNotNull(navigationButton(R.id.imagebutton_toolbar_webview_navigation_refresh));
        assertNotNull(navigationButton(R.id.imagebutton_toolbar_webview_navigation_right));
        assertEquals(View.VISIBLE, view(R.id.relative_layout_home_splash).getVisibility());
        // The URL loaded at start must be exactly the site root, without a trailing slash.
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void splashHidesAfterTwoSeconds() {
        // Shown at 1500 ms and gone by 2000 ms, which places the splash delay after 1500 ms and no
        // later than 2000 ms.
        mainLooperFor(1500);
        assertEquals(View.VISIBLE, view(R.id.relative_layout_home_splash).getVisibility());
        mainLooperFor(500);
        assertEquals(View.GONE, view(R.id.relative_layout_home_splash).getVisibility());
    }

    @Test
    public void progressBarFollowsThePageLoad() {
        ProgressBar progressBar = view(R.id.progress_bar_home);
        // Starting a page shows the bar, progress values pass through unchanged, and finishing
        // hides the bar and shows the WebView.
        client.onPageStarted(webView, HOME, null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        chrome.onProgressChanged(webView, 42);
        assertEquals(42, progressBar.getProgress());
        client.onPageFinished(webView, HOME);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void mainFrameErrorsShowTheWarningUntilTheNextPageStart() {
        View alert = view(R.id.include_home_alert);
        TextView text = view(R.id.textview_home_warning);
        ImageView icon = view(R.id.imageview_home_warning);
        // Each of these codes must count as a connection problem and select the connection text
        // and icon.
        int[] connectionErrors = {WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, WebViewClient.ERROR_TIMEOUT,
                WebViewClient.ERROR_HOST_LOOKUP, WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_PROXY_AUTHENTICATION};
        for (int code : connectionErrors) {
            // Each round replays a full start, error and finish sequence, since a page start hides
            // the warning; the state checked is what remains after finish.
            client.onPageStarted(webView, HOME, null);
            client.onReceivedError(webView, request(HOME, true), error(code));
            client.onPageFinished(webView, HOME);
            assertEquals(View.VISIBLE, alert.getVisibility());
            assertEquals(View.INVISIBLE, webView.getVisibility());
            assertEquals(View.GONE, view(R.id.progress_bar_home).getVisibility());
            assertEquals(activity.getString(R.string.textview_home_error_message_connection), text.getText().toString());
            assertEquals(R.drawable.home_activity_warning_connection, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Without a new page start, a file-not-found error replaces the connection message with
        // the availability one, so the latest error decides the text and icon.
        client.onReceivedError(webView, request(HOME, true), error(WebViewClient.ERROR_FILE_NOT_FOUND));
        assertEquals(activity.getString(R.string.textview_home_error_message_availability), text.getText().toString());
        assertEquals(R.drawable.home_activity_warning_availability, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // A new page start hides the warning again.
        client.onPageStarted(webView, HOME, null);
        assertEquals(View.GONE, alert.getVisibility());
        // An error on a sub-resource (isForMainFrame false) must leave the warning hidden and the
        // WebView visible.
        client.onReceivedError(webView, request(HOME + "/logo.png", false), error(WebViewClient.ERROR_HOST_LOOKUP));
        client.onPageFinished(webView, HOME);
        assertEquals(View.GONE, alert.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void toolbarButtonsNavigateAndFollowTheHistory() {
        ImageButton left = navigationButton(R.id.imagebutton_toolbar_webview_navigation_left);
        ImageButton right = navigationButton(R.id.imagebutton_toolbar_webview_navigation_right);
        // Disabled buttons carry a SRC_ATOP filter in this color; enabled ones carry black.
        int disabled = activity.getColor(R.color.navigationButtonDisabledColor);
        assertFalse(left.isEnabled());
        assertEquals(new PorterDuffColorFilter(disabled, PorterDuff.Mode.SRC_ATOP), left.getColorFilter());

        ShadowWebView shadow = shadowOf(webView);
        // Two history entries make going back possible and forward not; the buttons are checked
        // only after doUpdateVisitedHistory reports the new page.
        shadow.pushEntryToHistory(HOME);
        shadow.pushEntryToHistory(HOME + "/de");
        client.doUpdateVisitedHistory(webView, HOME + "/de", false);
        assertTrue(left.isEnabled());
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), left.getColorFilter());
        assertFalse(right.isEnabled());

        // Clicking left must call goBack once; the test then reports the earlier page, after which
        // left must be disabled and right enabled.
        left.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        client.doUpdateVisitedHistory(webView, HOME, false);
        assertFalse(left.isEnabled());
        assertTrue(right.isEnabled());
        right.performClick();
        assertEquals(1, shadow.getGoForwardInvocations());
        navigationButton(R.id.imagebutton_toolbar_webview_navigation_refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());
    }

    @Test
    public void systemBackGoesBackInTheWebViewElseFinishes() {
        shadowOf(webView).pushEntryToHistory(HOME);
        shadowOf(webView).pushEntryToHistory(HOME + "/de");
        // The first press goes back in the WebView and keeps the activity; the second finds no
        // earlier page and finishes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOutsideTheSiteOpenInOtherApps() {
        Application app = RuntimeEnvironment.getApplication();
        // In-site links return false so the WebView loads them itself, and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, request(HOME + "/de/a", true)));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Links elsewhere return true and start an ACTION_VIEW intent carrying the same URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.org/x", true)));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/x", view.getDataString());

        String intentUrl = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;"
                + "component=com.example.scanner/.Scan;S.browser_fallback_url=https%3A%2F%2Fexample.org%2Fscan;end";
        assertTrue(client.shouldOverrideUrlLoading(webView, intentUrl));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(intent.getComponent());
        assertNull(intent.getSelector());
        assertEquals("zxing://scan/", intent.getDataString());

        // A blank URL starts nothing.
        client.shouldOverrideUrlLoading(webView, " ");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void intentLinksWithoutHandlerFallBackToTheBrowserUrl() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, only the intents registered below resolve; the zxing intent has
        // no handler, so the fallback URL is used.
        shadowOf(app).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/scan"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, new android.content.pm.ResolveInfo());

        client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;scheme=zxing;"
                + "S.browser_fallback_url=https%3A%2F%2Fexample.org%2Fscan;end");
        Intent fallback = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.org/scan", fallback.getDataString());
        assertTrue(fallback.hasCategory(Intent.CATEGORY_BROWSABLE));

        // Even with a market: intent registered as resolvable, the next three calls together must
        // start nothing: a market fallback, an intent link without a fallback, and an https link
        // with no handler.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.scanner"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, new android.content.pm.ResolveInfo());
        client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;scheme=zxing;"
                + "S.browser_fallback_url=market%3A%2F%2Fdetails%3Fid%3Dcom.example.scanner;end");
        client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;scheme=zxing;end");
        client.shouldOverrideUrlLoading(webView, "https://example.org/other");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void customViewGoesFullscreenAndBack() {
        // Auto-rotate is on, so going fullscreen is expected to request sensor landscape; the
        // portrait request set next is the value expected back after hiding.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();
        View video = new View(activity);
        boolean[] hidden = new boolean[2];
        // The custom view must be placed in a container added to the decor view, and the window
        // must be flagged fullscreen.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(decor, ((View) video.getParent()).getParent());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        // A second show while one is displayed must call its own hide callback at once and leave
        // the first view in place.
        chrome.onShowCustomView(new View(activity), () -> hidden[1] = true);
        assertTrue(hidden[1]);
        assertFalse(hidden[0]);

        // Hiding must call the first callback, remove the container and the view, clear the
        // fullscreen flag and restore the portrait request.
        chrome.onHideCustomView();
        assertTrue(hidden[0]);
        assertEquals(children, decor.getChildCount());
        assertNull(video.getParent());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // With auto-rotate off, showing a custom view must leave the orientation request
        // unchanged.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        chrome.onShowCustomView(video, () -> { });
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void pagesSeeTheTrackingInterface() {
        Object bridge = shadowOf(webView).getJavascriptInterface("MobileWebView");
        // The object registered for pages under MobileWebView must report tracking as the string
        // "8".
        assertEquals("8", ((BakuJavascriptInterface) bridge).getTracking());
    }

    @Test
    public void beforeUnloadShowsNoPopup() {
        assertFalse(chrome.onJsBeforeUnload(webView, HOME, "leave?", null));
    }

    @Test
    public void recreationKeepsPresenterAndWebViewHistory() {
        shadowOf(webView).pushEntryToHistory(HOME);
        shadowOf(webView).pushEntryToHistory(HOME + "/de");
        // The splash delay is passed before recreating, so the recreated activity must not show
        // the splash again.
        mainLooperFor(2000);
        // recreate saves and restores instance state; the new WebView must keep both history
        // entries with the second one current.
        controller.recreate();
        activity = controller.get();
        WebView restored = view(R.id.webview_home);
        assertEquals(2, restored.copyBackForwardList().getSize());
        assertEquals(HOME + "/de", restored.copyBackForwardList().getCurrentItem().getUrl());
        assertEquals(View.GONE, view(R.id.relative_layout_home_splash).getVisibility());
    }

    @Test
    public void callsWhileStoppedAreReplayedInOrderOnStart() {
        // Pausing and stopping first puts the activity in the state where view updates wait for
        // the next start.
        controller.pause().stop();
        ProgressBar progressBar = view(R.id.progress_bar_home);
        client.onPageStarted(webView, HOME, null);
        chrome.onProgressChanged(webView, 70);
        client.onPageFinished(webView, HOME);
        // While stopped, the bar keeps its initial progress of zero.
        assertEquals(0, progressBar.getProgress());
        controller.start();
        // On start the waiting calls run in their original order (start, progress 70, finish), so
        // the bar ends at 70 and hidden; another order could leave it visible.
        assertEquals(70, progressBar.getProgress());
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void systemBarInsetsPadContentAndToolbar() {
        View content = view(android.R.id.content);
        View toolbar = view(R.id.toolbar);
        // The toolbar's height before insets; after applying them it must grow by exactly the
        // status bar's top inset.
        int height = toolbar.getLayoutParams().height;
        // The system bars' left, right and bottom (10, 20, 30) go to the content padding while its
        // top stays 0; the status bar's 40 goes to the toolbar's top padding and height.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 40, 20, 30))
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 40, 0, 0))
                .build();
        // Two passes must give the same values, so padding and height are set from the original
        // base rather than added each time; adding again would give height + 80.
        for (int i = 0; i < 2; i++) {
            ViewCompat.dispatchApplyWindowInsets(content, insets);
            assertEquals(10, content.getPaddingLeft());
            assertEquals(0, content.getPaddingTop());
            assertEquals(20, content.getPaddingRight());
            assertEquals(30, content.getPaddingBottom());
            assertEquals(40, toolbar.getPaddingTop());
            assertEquals(height + 40, toolbar.getLayoutParams().height);
        }
    }
}
