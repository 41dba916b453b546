/*
 * A non-instantiable helper that logs an error with its stack trace under the tag "Ads".
 */
package app.ads.di;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
