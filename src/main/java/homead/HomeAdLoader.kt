/*
 * Fetches one native ad through the Google Mobile Ads AdLoader for the loader's current placement
 * and passes it to the base loader's success or failure callback. A loaded ad reports each paid
 * event as revenue under the placement read when the fetch began.
 */
package homead

import ad.loader.BaseAdLoader
import adcallback.AdCallback
import admodel.AdConfig
import app.AppContextHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

// Loads native ads ("ys"); the result screen's loader reuses it.
open class HomeAdLoader : BaseAdLoader() {
    override fun fetchAd(adBean: AdConfig, callback: AdCallback) {
        // Read once, so the location record and later revenue reports use the same key.
        val key = placement
        recordLocation(key)
        AdLoader.Builder(AppContextHolder.getContext(), adBean.adUnitId)
            .forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    ad.setOnPaidEventListener(OnPaidEventListener { adValue ->
                        reportRevenue(key, adValue, ad.responseInfo, adBean)
                    })
                    successCallback(callback, ad)
                }
            })
            .withAdListener(object : AdListener() {
                // Failures arrive through this separate AdListener, not through the native-ad
                // listener.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    failCallback(callback)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
