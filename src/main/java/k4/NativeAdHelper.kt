/*
 * Starts a native ad load for adType each time onResume is called, if the tracker's events enable
 * the type and AnalyticsHolder allows loading. The load runs on the main thread after 300 ms, and
 * only if the activity is still resumed. The first load creates a NativeAdBinder tied to that
 * call's activity, which writes results into adData; later loads reuse it, even when a different
 * activity is passed.
 */
package k4

import adcallback.AdCallback
import analytics.AnalyticsHolder
import base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import u4.AdManager
import util.AnalyticsTracker

class NativeAdHelper(
    val adType: String,
    val adManager: AdManager
) {

    var listener: AdCallback? = null

    var adData: Any? = null

    fun onResume(activity: BaseActivity) {
        // Ad types missing from events default to enabled.
        val enable = AnalyticsTracker.events[adType] ?: true
        if (!enable) return
        if (!AnalyticsHolder.canLoad(adType)) return
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            if (activity.isOnResume) {
                listener?.let {
                    // 直接重用已有监听器，避免重复创建
                    adManager.loadAd(adType, it)
                } ?: run {
                    // 首次创建并保存监听器
                    val newListener = NativeAdBinder(this@NativeAdHelper, activity)
                    listener = newListener
                    adManager.loadAd(adType, newListener)
                }
            }
        }
    }


}
