/*
 * Fetches one app-open ad through the Google Mobile Ads SDK for the loader's current placement and
 * passes it to the base loader's success or failure callback. A loaded ad reports each paid event
 * as revenue under the placement read when the fetch began.
 */
package openad

import ad.loader.BaseAdLoader
import adcallback.AdCallback
import admodel.AdConfig
import app.AppContextHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

// Loads app-open ads ("kp").
class OpenAdLoader : BaseAdLoader() {
    override fun fetchAd(adBean: AdConfig, callback: AdCallback) {
        // Read once, so the location record and later revenue reports share one key.
        val key = placement
        recordLocation(key)
        AppOpenAd.load(
            AppContextHolder.getContext(),
            adBean.adUnitId,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    ad.onPaidEventListener = OnPaidEventListener { adValue ->
                        reportRevenue(key, adValue, ad.responseInfo, adBean)
                    }
                    successCallback(callback, ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    failCallback(callback)
                }
            }
        )
    }
}
