// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): AdListener.
package com.google.android.gms.ads;

/**
 * Load events of an AdLoader; each one does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
