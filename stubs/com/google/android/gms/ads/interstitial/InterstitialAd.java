// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    // Every interstitial ad earns a fixed 5000 micros (0.005 USD) per show.
    private InterstitialAd() {
        super(5000L);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        deliver(adUnitId, loadCallback, InterstitialAd::new);
    }
}
