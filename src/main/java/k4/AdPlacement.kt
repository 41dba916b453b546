/*
 * Keeps one loaded full-screen ad for a placement: requestAd asks the AdManager to load into this
 * callback, and onResult stores the ad and notifies the manager. tryShow shows the stored ad only
 * on a resumed activity while no other full-screen ad is up. It passes a listener whose
 * onAdFinished runs onShown and then release, which clears both the callback and the ad, so a new
 * requestAd is needed before the next show.
 */
package k4

import adcallback.AdCallback
import admodel.AdResult
import base.BaseActivity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import j4.AdState
import u4.AdListener
import u4.AdManager

class AdPlacement(
    val placement: String,
    val adManager: AdManager,
    var onShown: (() -> Unit)?,

) : AdCallback {
    var loadedAd: Any? = null
    override fun onResult(baseAdBean: AdResult) {
        // A result with a null ad also clears loadedAd, so tryShow returns false until another
        // load succeeds.
        loadedAd = baseAdBean.ad
        adManager.notifyChanged()
    }


    fun canShow(activity: BaseActivity): Boolean {
        return !AdState.isShowingFullAd
                && activity.isOnResume
    }


    fun requestAd() {
        adManager.loadAd(placement, this)
    }

    fun release() {
        onShown = null
        loadedAd = null
        adManager.notifyChanged()
    }

    fun showLoadedAd(
        activity: BaseActivity,
        ad: Any,
        listener: AdListener
    ) {
        // Only AppOpenAd and InterstitialAd are shown; any other value passes through with nothing
        // done and no listener set.
        when (ad) {
            is AppOpenAd -> {
                ad.fullScreenContentCallback = j4.AdShowListener(adManager, listener)
                ad.show(activity)
            }

            is InterstitialAd -> {
                ad.fullScreenContentCallback = j4.AdShowListener(adManager, listener)
                ad.show(activity)
            }
        }
    }


    fun tryShow(
        activity: BaseActivity
    ): Boolean {
        val loadedAd = loadedAd ?: return false
        // A full-screen ad is already showing: this one is not shown, and the caller goes on
        // without it (true would make it wait for an onShown that never comes).
        if (AdState.isShowingFullAd) return false
        if (canShow(activity)) {
            showLoadedAd(activity, loadedAd, object : AdListener {
                override fun onAdFinished() {
                    onShown?.invoke()
                    release()
                }

                override fun onAdReady() {

                }

                override fun onAdError() {

                }

                override fun onAdReset() {}
            })
            return true
        }
        return false
    }
}
