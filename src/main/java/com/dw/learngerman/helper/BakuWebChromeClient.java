package com.dw.learngerman.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A webview chrome client that supports fullscreen mode.
 */
public class BakuWebChromeClient extends WebChromeClient {

    /**
     * Shared by the container and the custom view, so both fill the decor view.
     */
    private final static FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null exactly while a custom view is shown fullscreen. It is set and cleared together
     * with mCustomViewCallback.
     */
    private View mCustomView = null;
    private CustomViewCallback mCustomViewCallback = null;
    /**
     * Requested orientation from before fullscreen, restored when the custom view is hidden.
     */
    private int mOriginalOrientation = 0;
    private final Activity activity;
    /**
     * Created once and reused for every fullscreen session. It is emptied on hide so the next view
     * can be added.
     */
    private FrameLayout mFullscreenContainer;
    private final BakuWebChromeClientCallback mClientCallbackInterface;

    /**
     * A callback interface for the owner of the web view that defines some methods to call from
     * this class.
     */
    public interface BakuWebChromeClientCallback {

        /**
         * See {@link WebChromeClient#onProgressChanged(WebView, int)}
         *
         * @param view        see the super documentation
         * @param newProgress see the super documentation
         */
        void onProgressChanged(WebView view, int newProgress);

        /**
         * See {@link WebChromeClient#onJsBeforeUnload(WebView, String, String, JsResult)}
         *
         * @param view       see the super documentation
         * @param url        see the super documentation
         * @param message    see the super documentation
         * @param jsResult see the super documentation
         * @return see the super documentation
         */
        boolean onJsBeforeUnload(WebView view, String url, String message, JsResult jsResult);

    }

    /**
     * Creates a new instance of BakuWebChromeClient.
     *
     * @param activity                  The activity in which the web view client is used.
     * @param clientCallbackInterface The interface implemented by the web view owner.
     */
    public BakuWebChromeClient(Activity activity, BakuWebChromeClientCallback clientCallbackInterface) {
        mClientCallbackInterface = clientCallbackInterface;
        this.activity = activity;
        mFullscreenContainer = new FrameLayout(activity);
    }

    /**
     * DO NOT CALL MANUALLY!! This method is called via callback from the web view and not supposed
     * to be called manually.
     * <p/>
     * See {@link WebChromeClient#onJsBeforeUnload(WebView, String, String, JsResult)}
     *
     * @param view    see super documentation
     * @param url     see super documentation
     * @param message see super documentation
     * @param result  see super documentation
     * @return see super documentation
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return mClientCallbackInterface.onJsBeforeUnload(view, url, message, result);
    }

    /**
     * DO NOT CALL MANUALLY!! This method is called via callback from the web view and not supposed
     * to be called manually.
     * <p/>
     * See {@link WebChromeClient#onProgressChanged(WebView, int)}
     *
     * @param view        see super documentation
     * @param newProgress see super documentation
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mClientCallbackInterface.onProgressChanged(view, newProgress);
    }

    /**
     * DO NOT CALL MANUALLY!! This method is called via callback from the web view and not supposed
     * to be called manually.
     * <p/>
     * See {@link WebChromeClient#onHideCustomView()}
     */
    @Override
    public void onHideCustomView() {

        // Repeated hide calls, or a hide without a show, do nothing.
        if (mCustomView == null)
            return;

        // Assumes the window's decor view is a FrameLayout.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(mFullscreenContainer);
        // Detaches the custom view from the container so the same container can take a new view
        // next time.
        mFullscreenContainer.removeAllViews();

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(mOriginalOrientation);

        // Tells the web view only after the window flags and orientation are restored. It is
        // non-null here because it is set together with mCustomView.
        mCustomViewCallback.onCustomViewHidden();

        mCustomView = null;
        mCustomViewCallback = null;
    }

    /**
     * DO NOT CALL MANUALLY!! This method is called via callback from the web view and not supposed
     * to be called manually.
     * <p/>
     * See {@link WebChromeClient#onShowCustomView(View, WebChromeClient.CustomViewCallback)}
     *
     * @param view           see super documentation
     * @param callback see super documentation
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view is shown at a time. A second request is ended at once through its
        // own callback.
        if (mCustomView != null) {
            // Already showing the custom view in fullscreen mode
            callback.onCustomViewHidden();
            return;
        }

        // Add custom view to decor
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        // The view goes into the container before the container goes into the decor view, and
        // onHideCustomView undoes these in reverse.
        mFullscreenContainer.addView(view, FULLSCREEN_PARAMS);
        decor.addView(mFullscreenContainer, FULLSCREEN_PARAMS);

        // Save references
        mCustomView = view;
        mCustomViewCallback = callback;

        // Set fullscreen and orientation of the custom view
        mOriginalOrientation = activity.getRequestedOrientation();

        // User is looking at video in fullscreen -> set sensor based landscape orientation
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Landscape is forced only when system auto-rotate is on. If the setting cannot be read,
        // the default 0 leaves the orientation unchanged.
        if (Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1)
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

}
