/*
 * Declares a single no-argument callback for a failure notice.
 */
package app.ads.di;

public interface FailureListener {
    void onFailure();
}
