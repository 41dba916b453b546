// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): AdLoader.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads for one ad unit id.
 */
public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        onNativeAdLoadedListener = builder.onNativeAdLoadedListener;
        adListener = builder.adListener;
    }

    /**
     * Delivers a new native ad on the main looper, or a LoadAdError to the AdListener there when
     * the ad unit id is empty.
     */
    public void loadAd(AdRequest adRequest) {
        // Any non-empty ad unit id loads at once here, with no network request; a real load can
        // also fail for network or no-fill reasons.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                if (adListener != null) {
                    // 1 is the SDK's "invalid request" code.
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id"));
                }
            } else {
                onNativeAdLoadedListener.onNativeAdLoaded(new NativeAd(adUnitId));
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.onNativeAdLoadedListener = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
