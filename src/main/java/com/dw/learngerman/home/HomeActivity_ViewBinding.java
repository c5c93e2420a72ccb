/*
 * Binds HomeActivity's web view, progress bar, splash layout, warning icon and text, and alert
 * layout with ButterKnife, on top of the bindings made by BasicToolbarActivity_ViewBinding. The
 * superclass binds first, then this class fills its six fields. unbind clears them and then lets
 * the superclass clear its own.
 */
package com.dw.learngerman.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dw.learngerman.R;
import com.dw.learngerman.basic.BasicToolbarActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BasicToolbarActivity_ViewBinding {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root. Each lookup throws if its view is not in
    // the layout under that root.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not of the given class, so a
    // layout change fails here rather than later.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_home, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_home, "field 'mProgressBar'", ProgressBar.class);
    target.mSplashScreen = Utils.findRequiredViewAsType(source, R.id.relative_layout_home_splash, "field 'mSplashScreen'", RelativeLayout.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageview_home_warning, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewWarning = Utils.findRequiredViewAsType(source, R.id.textview_home_warning, "field 'mTextViewWarning'", TextView.class);
    target.mAlert = Utils.findRequiredViewAsType(source, R.id.include_home_alert, "field 'mAlert'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.mSplashScreen = null;
    target.mImageViewIcon = null;
    target.mTextViewWarning = null;
    target.mAlert = null;

    // Called last, so the superclass clears its own bindings only after this class's fields are
    // released.
    super.unbind();
  }
}
