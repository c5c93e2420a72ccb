/*
 * Extends BasicActivity with a required toolbar that serves as the action bar. The toolbar is
 * pushed below the status bar and any cutout by top padding, and when it has a fixed height, that
 * height grows by the same top inset. The status bar icons are also switched to the dark variant
 * used on a light background.
 */
package com.dw.learngerman.basic;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dw.learngerman.R;

/**
 * This class handles basic toolbar-activity handling.
 */
public abstract class BasicToolbarActivity<T extends BasicPresenter> extends BasicActivity<T> {

    protected Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate has set the subclass layout, so that layout must contain
        // this id. Otherwise onCreate fails with IllegalStateException.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new IllegalStateException("BasicToolbarActivity requires a Toolbar with id toolbar");
        }
        setSupportActionBar(toolbar);
        applyToolbarInsets();
        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        insetsController.setAppearanceLightStatusBars(true);
    }

    private void applyToolbarInsets() {
        final int initialPaddingLeft = toolbar.getPaddingLeft();
        final int initialPaddingTop = toolbar.getPaddingTop();
        final int initialPaddingRight = toolbar.getPaddingRight();
        final int initialPaddingBottom = toolbar.getPaddingBottom();
        // This value is positive only for a fixed pixel height, because MATCH_PARENT and
        // WRAP_CONTENT are negative constants and are left to layout. For example, a 56px toolbar
        // with a 24px status inset becomes 80px, so the full bar stays visible below the inset.
        final int initialToolbarHeight = toolbar.getLayoutParams().height;

        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, windowInsets) -> {
            Insets statusBarInsets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
            // As with the content padding, the base values are captured once, so each new dispatch
            // replaces the inset instead of adding to it.
            toolbar.setPadding(
                    initialPaddingLeft,
                    initialPaddingTop + statusBarInsets.top,
                    initialPaddingRight,
                    initialPaddingBottom);
            if (initialToolbarHeight > 0) {
                ViewGroup.LayoutParams params = toolbar.getLayoutParams();
                params.height = initialToolbarHeight + statusBarInsets.top;
                toolbar.setLayoutParams(params);
            }
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(toolbar);
    }
}
