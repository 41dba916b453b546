/*
 * Wraps a CompletableFuture so that FutureUtils can chain steps and recover failures on it.
 */
package app.ads.di;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** The pending result of asynchronous work. */
public class AsyncResult {
    public final CompletableFuture<Object> future;

    public AsyncResult(CompletableFuture<Object> future) {
        this.future = future;
    }

    /** Runs the listener on the executor once the result is done, at once if it is done already. */
    public void addListener(Runnable listener, Executor executor) {
        // Fires on success and failure alike. The listener gets neither the value nor the error
        // and must read the future itself.
        future.whenComplete((value, error) -> executor.execute(listener));
    }
}
