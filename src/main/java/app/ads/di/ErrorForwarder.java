/*
 * A FutureUtils.Fallback. Used through catching, it reports a matching failure to the callback,
 * and the output future then completes with null.
 */
package app.ads.di;

/** Hands a failed step's error to the callback and lets the sequence go on with null. */
public class ErrorForwarder implements FutureUtils.Fallback {
    private final AsyncCallback callback;

    public ErrorForwarder(AsyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object recover(Throwable error) {
        callback.onError(error);
        return null;
    }
}
