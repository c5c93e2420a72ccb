/*
 * Lists what a home screen UI offers beyond BasicUi: a progress bar, splash, web view and error
 * states, page and script loading, and back, forward and refresh navigation in the web view.
 */
package com.dw.learngerman.home;

import com.dw.learngerman.basic.BasicUi;

public interface HomeView extends BasicUi {

    void setProgressBarVisibility(int visibility);

    void setProgressBarProgress(int progress);

    void openUrlInExternalApplication(String url);

    void loadHomePage();

    void showSplash();

    void hideSplash();

    void hideWebView();

    void showConnectionError(int errorCode, String description);

    void showWebView();

    void hideError();

    void showAvailabilityError(int errorCode, String description);

    void loadJs(String script);

    void webViewNavigateBack();

    void webViewNavigateForward();

    void webViewRefresh();
}
