package com.dw.learngerman.home;

import android.os.Handler;
import android.view.View;
import android.webkit.WebViewClient;

import com.dw.learngerman.Values;
import com.dw.learngerman.basic.BasicPresenter;
import com.dw.learngerman.helper.UrlWhitelistingHelper;

import timber.log.Timber;

/**
 * This class contains home presenter logic.
 */
public class HomePresenter extends BasicPresenter<HomeView> {

    private final UrlWhitelistingHelper urlWhitelistingHelper;
    private final Handler handler;
    /**
     * These flags live in the presenter, which is retained across configuration changes, so they
     * also survive rotation.
     */
    private boolean loadHomePage = true;
    private boolean showSplashScreen = true;
    /**
     * This stays false from onReceivedError until the next onPageStarted.
     */
    private boolean webViewSuccess = true;

    public HomePresenter(UrlWhitelistingHelper urlWhitelistingHelper, Handler handler) {
        this.urlWhitelistingHelper = urlWhitelistingHelper;
        this.handler = handler;
    }

    /**
     * Called, if user clicks on left chevron (navigation back).
     */
    public void navigationLeftClicked() {
        execute(HomeView::webViewNavigateBack);
    }

    /**
     * Called, if user clicks on right chevron (navigation forward).
     */
    public void navigationRightClicked() {
        execute(HomeView::webViewNavigateForward);
    }

    /**
     * Called, if user clicks on refresh button.
     */
    public void navigationRefreshClicked() {
        execute(HomeView::webViewRefresh);
    }

    /**
     * Progress of WebView has changed.
     */
    public void onWebViewProgressChanged(int progress) {
        execute(v -> v.setProgressBarProgress(progress));
    }

    /**
     * Decides, if URL should be loaded within WebView or sent to an external application.
     *
     * @param url The URL to load
     * @return true to stop the webview from loading the URL, false to continue with webview loading
     */
    public boolean shouldOverrideUrlLoading(String url) {
        Timber.v("Visited URL: %s", url);

        // Returning false lets the WebView load the URL; returning true cancels the load.
        if (urlWhitelistingHelper.hasPermissionToOpenInside(url)) {
            // Internal URL - let WebView load it
            return false;
        } else {
            // External URL - open in external app
            execute(v -> v.openUrlInExternalApplication(url));
            return true;
        }
    }

    /**
     * Shows the splash screen and hides it after a delay.
     */
    public void prepareSplash() {
        if (!showSplashScreen) {
            return;
        }
        // The splash is queued like any UI call and appears once the view attaches.
        showSplash();
        // Splash screen disappears after 2 seconds
        handler.postDelayed(
                () -> {
                    showSplashScreen = false;
                    execute(HomeView::hideSplash);
                },
                Values.SPLASH_TIME_IN_MILLIS);
    }

    private void showSplash() {
        execute(HomeView::showSplash);
    }

    /**
     * Hide an existing error of WebView.
     */
    public void onPageStarted() {
        // The flag is reset so that a new load after an error can show the WebView again.
        webViewSuccess = true;
        execute(v -> {
            v.hideError();
            v.setProgressBarVisibility(View.VISIBLE);
        });
    }

    /**
     * Hides the progress bar and shows the WebView if no error occurred.
     */
    public void onPageFinished() {
        execute(v -> {
            v.setProgressBarVisibility(View.GONE);
        });
        // onPageFinished also follows a failed load, so this check keeps the WebView hidden after
        // onReceivedError.
        if (webViewSuccess) {
            execute(HomeView::showWebView);
        }
    }

    /**
     * Prepares WebView content.
     */
    public void prepareWebViewContent() {
        // The home page is loaded once per presenter, so a retained presenter does not reload
        // after rotation.
        if (!loadHomePage) {
            return;
        }
        execute(HomeView::loadHomePage);
        // The flag is cleared even when the call is only queued; the queued load still runs on
        // attach.
        loadHomePage = false;
    }

    /**
     * Decide how and what to display, if an error occurs.
     */
    public void onReceivedError(int errorCode, String description) {
        webViewSuccess = false;
        execute(v -> {
            v.hideWebView();
            v.setProgressBarVisibility(View.GONE);
        });
        Timber.v("WebView error %d: %s", errorCode, description);

        // Check if it's a connection/network error
        if (errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
                || errorCode == WebViewClient.ERROR_TIMEOUT
                || errorCode == WebViewClient.ERROR_HOST_LOOKUP
                || errorCode == WebViewClient.ERROR_CONNECT
                || errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION) {
            // Network error -> show connection error
            execute(v -> v.showConnectionError(errorCode, description));
        } else {
            // Other errors -> show availability error
            execute(v -> v.showAvailabilityError(errorCode, description));
        }
    }
}
