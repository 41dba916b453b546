/*
 * Waits on the result's future and routes the outcome to one of the callback's two methods.
 */
package futures;

import app.ads.di.AsyncCallback;
import app.ads.di.AsyncResult;
import java.util.concurrent.ExecutionException;

/** Once the result is done, passes its value or its failure to the callback. */
public class CallbackRunnable implements Runnable {
    private final AsyncResult result;
    private final AsyncCallback callback;

    public CallbackRunnable(AsyncResult result, AsyncCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // get blocks the running thread until the future is done.
            value = result.future.get();
        } catch (ExecutionException e) {
            // Unwrapped, so the callback sees the task's own failure rather than the wrapper.
            callback.onError(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            // An interruption or a runtime failure, cancellation included, is passed on unwrapped.
            callback.onError(e);
            return;
        }
        callback.dispatch(value);
    }
}
