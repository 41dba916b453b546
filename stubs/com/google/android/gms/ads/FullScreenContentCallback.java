// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): FullScreenContentCallback.
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad; each one does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
