/*
 * Wraps an ad SDK AdError, held as given and returned unchanged by getDetails.
 */
package errors;

import com.google.android.gms.ads.AdError;

public class LoadError {
    private final AdError details;

    public LoadError(AdError details) {
        this.details = details;
    }

    public AdError getDetails() {
        return details;
    }
}
