// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        // No ad network behind the stand-in, so being initialized is all there is to record.
        initialized = true;
    }
}
