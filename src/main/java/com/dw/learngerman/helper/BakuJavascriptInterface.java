package com.dw.learngerman.helper;

import android.webkit.JavascriptInterface;

/**
 * A class used to call native functionality from Javascript.
 */
public class BakuJavascriptInterface {
    private static final String TRACKING_ID = "8";

    /**
     * Callable from page script. It always returns the same constant.
     */
    @JavascriptInterface
    public String getTracking() {
        return TRACKING_ID;
    }
}
