// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): AppOpenAd.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {

    // Every app open ad earns a fixed 2000 micros (0.002 USD) per show.
    private AppOpenAd() {
        super(2000L);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback loadCallback) {
        deliver(adUnitId, loadCallback, AppOpenAd::new);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
