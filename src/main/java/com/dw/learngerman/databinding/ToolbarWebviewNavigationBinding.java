/*
 * Holds the three image buttons of the toolbar_webview_navigation layout, looked up once so
 * callers can reach them through final fields. inflate builds the view tree from that layout and
 * passes its root to bind. bind finds each button by id in the order left, refresh, right, then
 * calls the private constructor. If any lookup returns null, bind stops and throws a
 * NullPointerException carrying that button's full resource name.
 */
package com.dw.learngerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dw.learngerman.R;

/**
 * Every public field is non-null once construction succeeds, since bind checks each one before
 * calling the constructor.
 */
public final class ToolbarWebviewNavigationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton imagebuttonToolbarWebviewNavigationLeft;

    @NonNull
    public final ImageButton imagebuttonToolbarWebviewNavigationRefresh;

    @NonNull
    public final ImageButton imagebuttonToolbarWebviewNavigationRight;

    private ToolbarWebviewNavigationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton imagebuttonToolbarWebviewNavigationLeft,
            @NonNull ImageButton imagebuttonToolbarWebviewNavigationRefresh,
            @NonNull ImageButton imagebuttonToolbarWebviewNavigationRight) {
        this.rootView = rootView;
        this.imagebuttonToolbarWebviewNavigationLeft = imagebuttonToolbarWebviewNavigationLeft;
        this.imagebuttonToolbarWebviewNavigationRefresh = imagebuttonToolbarWebviewNavigationRefresh;
        this.imagebuttonToolbarWebviewNavigationRight = imagebuttonToolbarWebviewNavigationRight;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarWebviewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarWebviewNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as this layout's own RelativeLayout root,
        // which bind casts.
        View root = inflater.inflate(R.layout.toolbar_webview_navigation, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarWebviewNavigationBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the throw after the block reports exactly the
        // button that failed. For example, a layout with left and right buttons but no refresh
        // button yields an error naming imagebutton_toolbar_webview_navigation_refresh, and the
        // right button is never searched.
        missingId: {
            id = R.id.imagebutton_toolbar_webview_navigation_left;
            ImageButton imagebuttonToolbarWebviewNavigationLeft = ViewBindings.findChildViewById(rootView, id);
            if (imagebuttonToolbarWebviewNavigationLeft == null) {
                break missingId;
            }

            id = R.id.imagebutton_toolbar_webview_navigation_refresh;
            ImageButton imagebuttonToolbarWebviewNavigationRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imagebuttonToolbarWebviewNavigationRefresh == null) {
                break missingId;
            }

            id = R.id.imagebutton_toolbar_webview_navigation_right;
            ImageButton imagebuttonToolbarWebviewNavigationRight = ViewBindings.findChildViewById(rootView, id);
            if (imagebuttonToolbarWebviewNavigationRight == null) {
                break missingId;
            }

            return new ToolbarWebviewNavigationBinding((RelativeLayout) rootView,
                    imagebuttonToolbarWebviewNavigationLeft,
                    imagebuttonToolbarWebviewNavigationRefresh,
                    imagebuttonToolbarWebviewNavigationRight);
        }
        // Runs only after a break, never after the return inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
