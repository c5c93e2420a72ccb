/*
 * Gives typed access to the image and text views of the include_layout_home_warning layout. It is
 * built either from a fresh inflation through inflate, or from an existing view through bind, as
 * the home binding does for its included alert. Both paths end in bind, which throws a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package com.dw.learngerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dw.learngerman.R;

public final class IncludeLayoutHomeWarningBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageviewHomeWarning;

    @NonNull
    public final TextView textviewHomeWarning;

    private IncludeLayoutHomeWarningBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageviewHomeWarning, @NonNull TextView textviewHomeWarning) {
        this.rootView = rootView;
        this.imageviewHomeWarning = imageviewHomeWarning;
        this.textviewHomeWarning = textviewHomeWarning;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutHomeWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutHomeWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, which bind needs; the view is added
        // to a non-null parent only when asked.
        View root = inflater.inflate(R.layout.include_layout_home_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutHomeWarningBinding bind(@NonNull View rootView) {
        int id;
        // The image view is checked first, so if both views are absent the error names
        // imageview_home_warning.
        missingId: {
            id = R.id.imageview_home_warning;
            ImageView imageviewHomeWarning = ViewBindings.findChildViewById(rootView, id);
            if (imageviewHomeWarning == null) {
                break missingId;
            }

            id = R.id.textview_home_warning;
            TextView textviewHomeWarning = ViewBindings.findChildViewById(rootView, id);
            if (textviewHomeWarning == null) {
                break missingId;
            }

            // The passed view must be a RelativeLayout, or the cast throws.
            return new IncludeLayoutHomeWarningBinding((RelativeLayout) rootView,
                    imageviewHomeWarning, textviewHomeWarning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
