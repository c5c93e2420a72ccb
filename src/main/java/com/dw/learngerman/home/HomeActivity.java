/*
 * Hosts the site in a WebView below a toolbar with back, forward and refresh buttons, and carries
 * out the HomeView calls made by HomePresenter. Page events arrive through the chrome-client and
 * view-client callbacks and are handed to the presenter, which decides what to show and calls back
 * into this activity. URLs that the presenter keeps out of the WebView are opened here with an
 * intent. The WebView's history is saved with the activity state, so the home page is requested
 * only on a fresh start.
 */
package com.dw.learngerman.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import com.dw.learngerman.R;
import com.dw.learngerman.basic.BasicToolbarActivity;
import com.dw.learngerman.helper.BakuWebChromeClient;
import com.dw.learngerman.helper.BakuWebViewClient;
import com.dw.learngerman.helper.UrlWhitelistingHelper;

import timber.log.Timber;

/**
 * This class is the main activity.
 */
public class HomeActivity extends BasicToolbarActivity<HomePresenter>
        implements HomeView,
                BakuWebChromeClient.BakuWebChromeClientCallback,
                BakuWebViewClient.BakuWebViewClientCallback {

    private WebView webView;
    private ProgressBar progressBar;
    private RelativeLayout splashScreen;
    /**
     * This stays null until prepareToolbar runs, which is why onHistoryUpdate checks it before
     * use.
     */
    private NavigationButtonsHolder navigationButtonsHolder;
    private ImageView warningIcon;
    private TextView warningText;
    /**
     * A single error panel serves both kinds of error; showErrorLayout fills in its icon and text.
     */
    private RelativeLayout alert;

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        // A main-looper handler makes the delayed splash hide in HomePresenter.prepareSplash run
        // on the UI thread.
        return new HomePresenter(new UrlWhitelistingHelper(), new Handler(Looper.getMainLooper()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview_home);
        progressBar = findViewById(R.id.progress_bar_home);
        splashScreen = findViewById(R.id.relative_layout_home_splash);
        warningIcon = findViewById(R.id.imageview_home_warning);
        warningText = findViewById(R.id.textview_home_warning);
        alert = findViewById(R.id.include_home_alert);
        // These setup steps read the views found above, for example prepareToolbar queries webView
        // for its initial history, so they must follow the lookups.
        prepareBackNavigation();
        prepareWebView();
        prepareToolbar();

        // On recreation the retained presenter already has showSplashScreen false once the delay
        // has passed, so the splash is not shown again after a rotation.
        getPresenter().prepareSplash();
        // When a saved state exists, the WebView restores its own pages in onRestoreInstanceState,
        // so loading the home page here would replace them. The presenter's loadHomePage flag
        // further limits this to one load per presenter.
        if (savedInstanceState == null) {
            getPresenter().prepareWebViewContent();
        }
    }

    private void prepareBackNavigation() {
        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back first walks the WebView history. After opening two pages from home, two
                // presses return to home and the third falls through to the default behaviour.
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }

                // Keep native back behavior.
                setEnabled(false);
                // The callback is disabled first so the dispatcher skips it and reaches the
                // default handling instead of calling back into this method. It is then re-enabled
                // for the next press.
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
    }

    private void prepareToolbar() {
        // The view is inflated without a parent because setCustomView places it in the action bar.
        final View v = LayoutInflater.from(this).inflate(R.layout.toolbar_webview_navigation, null);
        // The initial enabled state comes from the WebView now; later changes arrive through
        // onHistoryUpdate.
        navigationButtonsHolder = new NavigationButtonsHolder(v, webView.canGoBack(), webView.canGoForward());
        // Keep action buttons aligned with content bounds instead of status-bar-inset-sized insets.
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.setContentInsetsRelative(0, 0);
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar, the navigation view is built but never shown.
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(v);
    }

    private void prepareWebView() {
        // Both clients report back to this activity through the callback interfaces it implements,
        // and each callback is forwarded to the presenter.
        webView.setWebChromeClient(new BakuWebChromeClient(this, this));
        // attachTo sets the view client and also registers a JavaScript interface on the page
        // under a fixed name.
        new BakuWebViewClient(this).attachTo(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pausing the WebView in onPause and resuming it here keeps the page's processing in step
        // with the activity's foreground state.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void hideSplash() {
        splashScreen.setVisibility(View.GONE);
    }

    @Override
    public void webViewNavigateBack() {
        // The guard makes a tap with no history a no-op, even if the button state has not been
        // refreshed yet.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void webViewNavigateForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    @Override
    public void webViewRefresh() {
        webView.reload();
    }

    @Override
    public void setProgressBarProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void openUrlInExternalApplication(String url) {
        // Null or blank URLs can reach this method because the whitelist helper rejects them,
        // which makes the presenter treat them as external; they are simply dropped.
        if (url == null || url.trim().isEmpty()) {
            return;
        }

        // Handle Android Intent URLs
        if (url.startsWith("intent://")) {
            openIntentUrl(url);
            return;
        }

        try {
            // Create an intent with the URL and let Android determine the appropriate handler
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Links such as mailto: or tel: resolve to mail or dialer apps. When nothing can
            // handle the URL, the ActivityNotFoundException is only logged.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No application found for URL: %s", url);
        } catch (Exception e) {
            Timber.e(e, "Unable to open URL: %s", url);
        }
    }

    /**
     * Handles Android Intent URLs (intent://...).
     */
    private void openIntentUrl(String intentUrl) {
        try {
            // A malformed string makes parseUri throw, and the outer generic catch logs that.
            Intent intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME);
            // Web content may only target browsable activities, never explicit components
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                // When no installed app matches, the browser_fallback_url extra from the parsed
                // intent is tried instead.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Try to use fallback URL if provided; only http and https fallbacks are opened
                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                // A missing or blank fallback has no scheme, so it is never opened.
                Uri fallbackUri = fallbackUrl == null ? null : Uri.parse(fallbackUrl);
                String fallbackScheme = fallbackUri == null ? null : fallbackUri.getScheme();
                if ("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme)) {
                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, fallbackUri);
                    fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // This start can itself throw ActivityNotFoundException, which escapes the
                    // inner catch and is logged by the outer one.
                    startActivity(fallbackIntent);
                } else {
                    Timber.w("No handler or fallback for intent URL: %s", intentUrl);
                }
            }
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No application found for intent URL: %s", intentUrl);
        } catch (Exception e) {
            Timber.e(e, "Unable to open intent URL: %s", intentUrl);
        }
    }

    @Override
    public void loadHomePage() {
        webView.loadUrl("https://learngerman.dw.com");
    }

    @Override
    public void showSplash() {
        splashScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWebView() {
        // INVISIBLE rather than GONE keeps the WebView's layout size while the error panel is
        // shown.
        webView.setVisibility(View.INVISIBLE);
    }

    private void showErrorLayout(@DrawableRes int drawable, @StringRes int resId, int errorCode, String description) {
        alert.setVisibility(View.VISIBLE);
        warningText.setText(getString(resId));
        warningIcon.setImageResource(drawable);
    }

    @Override
    public void showConnectionError(int errorCode, String description) {
        // HomePresenter.onReceivedError selects this for SSL-handshake, timeout, host-lookup,
        // connect and proxy-authentication codes; any other code leads to showAvailabilityError.
        showErrorLayout(
                R.drawable.home_activity_warning_connection,
                R.string.textview_home_error_message_connection,
                errorCode,
                description);
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        alert.setVisibility(View.GONE);
    }

    @Override
    public void showAvailabilityError(int errorCode, String description) {
        showErrorLayout(
                R.drawable.home_activity_warning_availability,
                R.string.textview_home_error_message_availability,
                errorCode,
                description);
    }

    @Override
    public void loadJs(String script) {
        webView.loadUrl(script);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The presenter calls setProgressBarProgress back, so the bar follows the WebView's load
        // percentage.
        getPresenter().onWebViewProgressChanged(newProgress);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true cancels the WebView load, and the presenter then opens the URL
        // externally. For example, learngerman.dw.com or any of its subdomains over http or https
        // returns false and stays in the WebView, while any other host returns true.
        return getPresenter().shouldOverrideUrlLoading(url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // This also fires after a failed load. onPageStarted sets the presenter's success flag,
        // onReceivedError clears it, and here the WebView is shown again only if the flag is still
        // set.
        getPresenter().onPageFinished();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The presenter marks the load as successful so far, hides any earlier error and shows the
        // progress bar.
        getPresenter().onPageStarted();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // BakuWebViewClient forwards only main-frame errors through its request-based override, so
        // a failed image or script does not replace the page with the error panel.
        getPresenter().onReceivedError(errorCode, description);
    }

    @Override
    public void onHistoryUpdate(WebView webView, String url, boolean isReload) {
        if (navigationButtonsHolder != null) {
            // The parameter shadows the field, so this.webView is used explicitly to read the
            // activity's WebView.
            navigationButtonsHolder.updateView(this.webView.canGoBack(), this.webView.canGoForward());
        }
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // Handle the onbeforeunload event. Since no alert popup needs to appear, it will return false
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The WebView's back and forward list is written into the activity bundle and read back in
        // onRestoreInstanceState.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(layoutParams);
    }

    /**
     * This class handles toolbar webview navigation.
     */
    private final class NavigationButtonsHolder {
        private final ImageButton navigateBack;
        private final ImageButton navigateForward;

        private NavigationButtonsHolder(View v, boolean goBack, boolean goForward) {
            this.navigateBack = v.findViewById(R.id.imagebutton_toolbar_webview_navigation_left);
            this.navigateForward = v.findViewById(R.id.imagebutton_toolbar_webview_navigation_right);
            final ImageButton refresh = v.findViewById(R.id.imagebutton_toolbar_webview_navigation_refresh);
            // Clicks go through the presenter, which calls webViewNavigateBack,
            // webViewNavigateForward or webViewRefresh back on the activity, queuing the call
            // while the view is detached.
            navigateBack.setOnClickListener(view -> getPresenter().navigationLeftClicked());
            navigateForward.setOnClickListener(view -> getPresenter().navigationRightClicked());
            refresh.setOnClickListener(view -> getPresenter().navigationRefreshClicked());
            updateView(goBack, goForward);
        }

        private void updateView(boolean goBack, boolean goForward) {
            setEnabledBackButton(goBack);
            setEnabledForwardButton(goForward);
        }

        private void setEnabledBackButton(boolean enabled) {
            navigateBack.setEnabled(enabled);
            setChevronEnabledColor(navigateBack, enabled);
        }

        private void setEnabledForwardButton(boolean enabled) {
            navigateForward.setEnabled(enabled);
            setChevronEnabledColor(navigateForward, enabled);
        }

        /**
         * Enabled chevrons are tinted black and disabled ones grey from resources. The refresh
         * button is never disabled, so it is not tinted here.
         */
        private void setChevronEnabledColor(ImageButton chevronImageButton, boolean enabled) {
            if (enabled) {
                chevronImageButton.setColorFilter(Color.BLACK);
            } else {
                // A null theme is passed, so the colour is read as defined, without theme
                // attribute resolution.
                final int grey = ResourcesCompat.getColor(
                        getResources(), R.color.navigationButtonDisabledColor, null);
                chevronImageButton.setColorFilter(grey);
            }
        }
    }
}
