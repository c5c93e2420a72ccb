package com.dw.learngerman.helper;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * This class handles webview handling.
 */
public class BakuWebViewClient extends WebViewClient {
    /**
     * The JavaScript interface is exposed to pages under this global name.
     */
    private final static String JAVASCRIPT_INTERFACE_NAME = "MobileWebView";
    /**
     * Interface to handle callback.
     */
    public interface BakuWebViewClientCallback {

        /**
         * Called when a page has started loading.
         */
        void onPageStarted(WebView view, String url, Bitmap favicon);

        /**
         * Called when a page has finished loading, also if it failed to load to indicate the end of a page load.
         */
        void onPageFinished(WebView view, String url);

        /**
         * Called before a URL is loaded in the WebView.
         */
        boolean shouldOverrideUrlLoading(WebView view, String url);

        /**
         * Called when a main frame resource returns an error.
         */
        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        /**
         * Called after the host application updates the visited history.
         */
        void onHistoryUpdate(WebView view, String url, boolean isReload);
    }

    private final BakuWebViewClientCallback callback;

    public BakuWebViewClient(BakuWebViewClientCallback callback) {
        this.callback = callback;
    }

    /**
     * Attaches this client and the JavaScript interface to the given webview.
     */
    public void attachTo(WebView webView) {
        // Injected interfaces become visible to a page only from its next load, so attachTo must
        // run before the first loadUrl.
        webView.addJavascriptInterface(new BakuJavascriptInterface(), JAVASCRIPT_INTERFACE_NAME);
        webView.setWebViewClient(this);
    }

    /**
     * This overload is called on API 24 and above; older platforms use the String overload. Both
     * forward to the same callback.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, @NonNull WebResourceRequest request) {
        return callback.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return callback.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        callback.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.onPageFinished(view, url);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, @NonNull WebResourceRequest request, @NonNull WebResourceError error) {
        // Subresource failures, such as a missing image, are ignored so they never replace the
        // whole page with the error layout.
        if (!request.isForMainFrame()) {
            return;
        }
        callback.onReceivedError(
                view,
                error.getErrorCode(),
                error.getDescription().toString(),
                request.getUrl().toString());
    }

    /**
     * This overload is only reached on platforms below API 23. On newer ones the request-based
     * overload does not call super, so each error is reported once.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        callback.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // This also fires for back, forward and reload, which keeps the navigation buttons in
        // sync.
        super.doUpdateVisitedHistory(view, url, isReload);
        callback.onHistoryUpdate(view, url, isReload);
    }
}
