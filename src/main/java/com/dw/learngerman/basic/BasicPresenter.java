package com.dw.learngerman.basic;

import androidx.annotation.CallSuper;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * This class handles basic mvp presenter behaviour.
 */
public abstract class BasicPresenter<T extends BasicUi> {

    private T ui;
    /**
     * This holds UI calls made while no view is attached. They are replayed in first-in, first-out
     * order on the next attachView. The queue has no size limit.
     */
    private final Queue<UiCall<T>> commandQueue = new ArrayDeque<>();

    @CallSuper
    public void attachView(T ui) {
        this.ui = ui;
        // Execute any UI calls that were queued while the view was detached,
        // in the same order in which they were requested.
        UiCall<T> call;
        while ((call = commandQueue.poll()) != null) {
            call.execute(ui);
        }
    }

    @CallSuper
    public void detachView() {
        this.ui = null;
    }

    /**
     * The call runs at once if a view is attached, otherwise it waits in the queue.
     */
    protected void execute(UiCall<T> call) {
        T ui = this.ui;
        if (ui == null) {
            commandQueue.add(call);
        } else {
            call.execute(ui);
        }
    }

    @FunctionalInterface
    public interface UiCall<T extends BasicUi> {
        void execute(T ui);
    }
}
