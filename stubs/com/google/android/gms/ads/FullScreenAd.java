// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): what AppOpenAd and
// InterstitialAd share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Supplier;

public abstract class FullScreenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Every ad names the AdMob adapter here; the SDK names whichever adapter actually served the
     * ad.
     */
    private final ResponseInfo responseInfo =
            new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    // What one show earns, fixed per format.
    private final long valueMicros;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    /**
     * Delivers a new ad on the main looper, or a LoadAdError there when adUnitId is empty.
     */
    protected static <T> void deliver(String adUnitId, AdLoadCallback<T> loadCallback, Supplier<T> newAd) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                // 1 is the SDK's "invalid request" code.
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id"));
            } else {
                loadCallback.onAdLoaded(newAd.get());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Posts, in order: shown, the paid event, dismissed. The ad counts as on screen until the
     * dismissal runs.
     */
    public void show(Activity activity) {
        // Nothing is drawn and the activity is unused; unlike a real show, onAdImpression and
        // onAdClicked are never called.
        handler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        });
        handler.post(() -> {
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(valueMicros, "USD", AdValue.PrecisionType.PRECISE));
            }
        });
        handler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
