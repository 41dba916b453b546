// Stand-in for an internal type of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): the ads context, which also ends a task sequence.
package com.google.android.gms.internal.ads;

import app.ads.di.AsyncCallback;
import app.ads.di.TaskRunner;

/** Passes the outcome of a task sequence to its callback, then releases the runner. */
public class t2_2 implements AsyncCallback {
    public final TaskRunner runner;
    public final AsyncCallback callback;

    public t2_2(TaskRunner runner, AsyncCallback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public void dispatch(Object o) {
        callback.dispatch(o);
        TaskRunner.release(runner);
    }

    @Override
    public void onError(Throwable error) {
        callback.onError(error);
        TaskRunner.release(runner);
    }
}
