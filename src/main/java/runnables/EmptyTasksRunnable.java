/*
 * Runnable that finishes the callback at once through its success path.
 */
package runnables;

import app.ads.di.AsyncCallback;

/** Reports a sequence with no tasks as done, with no value. */
public class EmptyTasksRunnable implements Runnable {
    private final AsyncCallback callback;

    public EmptyTasksRunnable(AsyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Calls dispatch rather than onError, so an empty sequence counts as success.
        callback.dispatch(null);
    }
}
