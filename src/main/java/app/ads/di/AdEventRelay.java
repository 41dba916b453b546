/*
 * Carries a single w1_2 ad reference, fixed at construction.
 */
package app.ads.di;

import com.google.android.gms.internal.ads.w1_2;

/** Relays the events of one rendered ad. */
public class AdEventRelay {
    public final w1_2 ad;

    public AdEventRelay(w1_2 ad) {
        this.ad = ad;
    }
}
