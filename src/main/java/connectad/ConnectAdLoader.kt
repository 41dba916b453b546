/*
 * Fetches one interstitial through the Google Mobile Ads SDK for the loader's current placement
 * and passes it to the base loader's success or failure callback. A loaded ad reports each paid
 * event as revenue under the placement read when the fetch began.
 */
package connectad

import ad.loader.BaseAdLoader
import adcallback.AdCallback
import admodel.AdConfig
import app.AppContextHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

// Loads interstitial ads ("cp"); the back placement's loader reuses it.
open class ConnectAdLoader : BaseAdLoader() {
    override fun fetchAd(adBean: AdConfig, callback: AdCallback) {
        // Read once, so the location record and every later revenue report use the same key.
        val key = placement
        recordLocation(key)
        InterstitialAd.load(
            AppContextHolder.getContext(),
            adBean.adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // Attached before successCallback hands the ad on.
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
