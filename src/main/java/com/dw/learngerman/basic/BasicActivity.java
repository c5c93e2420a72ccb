/*
 * Base activity that pairs each screen with a presenter that survives configuration changes, and
 * draws its content edge to edge. onCreate first restores the presenter handed back by
 * onRetainCustomNonConfigurationInstance, or asks the subclass for a new one. It then inflates the
 * subclass layout and pads the content root for the system bars. The presenter is attached in
 * onStart and detached in onStop, so while the activity is stopped BasicPresenter queues UI calls
 * and replays them in order on the next attach.
 */
package com.dw.learngerman.basic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * This class handles basic MVP-view setup.
 */
public abstract class BasicActivity<T extends BasicPresenter> extends AppCompatActivity implements BasicUi {

    /**
     * Set in onCreate and kept across recreation through the non-configuration instance, so the
     * presenter's flags and queued calls carry over to the new activity.
     */
    private T presenter;

    @LayoutRes
    protected abstract int getContentView();

    protected abstract T createPresenter();

    protected T getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draw app content behind the system bars (edge-to-edge stays enabled).
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        restoreOrCreatePresenter();
        setContentView(getContentView());
        applyContentInsets();
    }

    /**
     * Keeps root content from drawing underneath system bars/cutouts.
     */
    private void applyContentInsets() {
        final View content = this.findViewById(android.R.id.content);
        final int initialPaddingLeft = content.getPaddingLeft();
        final int initialPaddingTop = content.getPaddingTop();
        final int initialPaddingRight = content.getPaddingRight();
        final int initialPaddingBottom = content.getPaddingBottom();

        // Padding is rebuilt from the saved initial values, not the current ones, so repeated
        // inset dispatches never stack. For example, a left padding of 0 with a 48px cutout gives
        // 48 every time. The top inset is left out here because BasicToolbarActivity pads its
        // toolbar by it instead.
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, windowInsets) -> {
            Insets systemInsets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(
                    initialPaddingLeft + systemInsets.left,
                    initialPaddingTop,
                    initialPaddingRight + systemInsets.right,
                    initialPaddingBottom + systemInsets.bottom);
            // The insets are returned unconsumed, so child views such as the toolbar still receive
            // them.
            return windowInsets;
        });
        // Requests a fresh dispatch so the listener runs even if insets were already applied
        // before it was set.
        ViewCompat.requestApplyInsets(content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        // Detaching before super.onStop means that any later presenter calls are queued rather
        // than run against a stopped activity.
        presenter.detachView();
        super.onStop();
    }

    private void restoreOrCreatePresenter() {
        //noinspection unchecked
        presenter = (T)getLastCustomNonConfigurationInstance();
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @Deprecated
    @Nullable
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return presenter;
    }
}
