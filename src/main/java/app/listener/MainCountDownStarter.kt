/*
 * Start hook for the countdown that triggers ad preloading only when ads are not yet flagged
 * loaded.
 */
package app.listener

import com.demo.rocket.page.MainActivity
import analytics.AnalyticsHolder

class MainCountDownStarter(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        if (!AnalyticsHolder.adsLoaded) {
            activity.preloadAds()
        }
    }
}
