// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): AdLoadCallback.
package com.google.android.gms.ads;

/**
 * Result of a full-screen ad load; each one does nothing unless overridden.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
