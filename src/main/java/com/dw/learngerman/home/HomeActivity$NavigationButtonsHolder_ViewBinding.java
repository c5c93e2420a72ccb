/*
 * Binds three toolbar navigation buttons to a NavigationButtonsHolder with ButterKnife, and undoes
 * that binding on unbind. The constructor finds each button under the source view. It stores the
 * back and forward buttons in the holder's fields and keeps every button in a field of its own. It
 * gives each button a debouncing click listener that passes the clicked view, cast to ImageButton,
 * to the matching holder method. unbind works once per binding: it clears the holder's fields,
 * detaches all three listeners and drops the kept views.
 */
package com.dw.learngerman.home;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.learngerman.R;

public class HomeActivity$NavigationButtonsHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives views and clicks. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private HomeActivity.NavigationButtonsHolder target;

  private View navigateBackView;

  private View navigateForwardView;

  /**
   * The refresh button has no holder field, so this is the only reference through which unbind can
   * detach its listener.
   */
  private View refreshView;

  public HomeActivity$NavigationButtonsHolder_ViewBinding(
      final HomeActivity.NavigationButtonsHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // is used only in that error message.
    view = Utils.findRequiredView(source, R.id.imagebutton_toolbar_webview_navigation_left, "field 'navigateBack' and method 'navigationLeftOnClick'");
    target.navigateBack = Utils.castView(view, R.id.imagebutton_toolbar_webview_navigation_left, "field 'navigateBack'", ImageButton.class);
    navigateBackView = view;
    // Because the listener is debounced, rapid repeated taps do not each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigationLeftOnClick(Utils.castParam(p0, "doClick", 0, "navigationLeftOnClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebutton_toolbar_webview_navigation_right, "field 'navigateForward' and method 'navigationRightOnClick'");
    target.navigateForward = Utils.castView(view, R.id.imagebutton_toolbar_webview_navigation_right, "field 'navigateForward'", ImageButton.class);
    navigateForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigationRightOnClick(Utils.castParam(p0, "doClick", 0, "navigationRightOnClick", 0, ImageButton.class));
      }
    });
    // Only a click method is bound for refresh, so the view is neither cast nor stored on the
    // holder.
    view = Utils.findRequiredView(source, R.id.imagebutton_toolbar_webview_navigation_refresh, "method 'navigationRefreshOnClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigationRefreshOnClick(Utils.castParam(p0, "doClick", 0, "navigationRefreshOnClick", 0, ImageButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity.NavigationButtonsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigateBack = null;
    target.navigateForward = null;

    // The anonymous listeners capture the holder. Removing them stops the buttons from keeping the
    // holder reachable after unbind.
    navigateBackView.setOnClickListener(null);
    navigateBackView = null;
    navigateForwardView.setOnClickListener(null);
    navigateForwardView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
