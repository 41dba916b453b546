/*
 * The callback pair that ErrorForwarder uses to pass failures to onError.
 */
package app.ads.di;

/** Receives the result of asynchronous work: dispatch on success, onError on failure. */
public interface AsyncCallback {
    void dispatch(Object o);

    void onError(Throwable error);
}
