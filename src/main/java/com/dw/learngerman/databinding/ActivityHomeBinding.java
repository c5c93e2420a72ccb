/*
 * Wraps the activity_home layout so that callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind looks up each required child by id, wraps the two included layouts in their own
 * binding classes, and builds the instance through the private constructor. If a view is absent,
 * bind throws a NullPointerException naming the first missing id, so a returned binding has every
 * field set.
 */
package com.dw.learngerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dw.learngerman.R;

/**
 * Instances come only from bind, because the constructor is private, so getRoot and the public
 * fields stay tied to one inflated tree.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout contentHome;

    @NonNull
    public final IncludeLayoutHomeWarningBinding includeHomeAlert;

    @NonNull
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final ProgressBar progressBarHome;

    @NonNull
    public final RelativeLayout relativeLayoutHomeSplash;

    @NonNull
    public final WebView webviewHome;

    private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout contentHome,
            @NonNull IncludeLayoutHomeWarningBinding includeHomeAlert,
            @NonNull ToolbarBinding includeToolbar, @NonNull ProgressBar progressBarHome,
            @NonNull RelativeLayout relativeLayoutHomeSplash, @NonNull WebView webviewHome) {
        this.rootView = rootView;
        this.contentHome = contentHome;
        this.includeHomeAlert = includeHomeAlert;
        this.includeToolbar = includeToolbar;
        this.progressBarHome = progressBarHome;
        this.relativeLayoutHomeSplash = relativeLayoutHomeSplash;
        this.webviewHome = webviewHome;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself rather than the
        // parent; parent still supplies layout parameters, and attaching is done below by hand.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; the one-argument overload
            // passes null and false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first missing view; the checks run in a fixed order and stop at the first
        // failure.
        missingId: {
            id = R.id.content_home;
            RelativeLayout contentHome = ViewBindings.findChildViewById(rootView, id);
            if (contentHome == null) {
                break missingId;
            }

            id = R.id.include_home_alert;
            View includeHomeAlert = ViewBindings.findChildViewById(rootView, id);
            if (includeHomeAlert == null) {
                break missingId;
            }
            // The included layout is bound by its own class, whose bind can throw for that
            // layout's children before this method checks the rest.
            IncludeLayoutHomeWarningBinding binding_includeHomeAlert = IncludeLayoutHomeWarningBinding.bind(includeHomeAlert);

            id = R.id.include_toolbar;
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

            id = R.id.progress_bar_home;
            ProgressBar progressBarHome = ViewBindings.findChildViewById(rootView, id);
            if (progressBarHome == null) {
                break missingId;
            }

            id = R.id.relative_layout_home_splash;
            RelativeLayout relativeLayoutHomeSplash = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutHomeSplash == null) {
                break missingId;
            }

            id = R.id.webview_home;
            WebView webviewHome = ViewBindings.findChildViewById(rootView, id);
            if (webviewHome == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's top element must be one.
            return new ActivityHomeBinding((FrameLayout) rootView, contentHome,
                    binding_includeHomeAlert, binding_includeToolbar, progressBarHome,
                    relativeLayoutHomeSplash, webviewHome);
        }
        // Reached only through a break. For example, if the five earlier views exist but
        // webview_home does not, id still holds R.id.webview_home and the message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
