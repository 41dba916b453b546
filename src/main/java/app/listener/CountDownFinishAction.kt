/*
 * Tick handler that ignores the tick value. Once ads are flagged loaded, it cancels the scope in
 * the shared holder, if one was stored, and asks the activity to preload ads.
 */
package app.listener

import com.demo.rocket.page.MainActivity
import analytics.AnalyticsHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CountDownFinishAction(
    private val resultHolder: Ref.ObjectRef<CoroutineScope>,
    private val activity: MainActivity
) : (Int) -> Unit {
    override fun invoke(tick: Int) {
        if (AnalyticsHolder.adsLoaded) {
            resultHolder.element?.cancel()
            activity.preloadAds()
        }
    }
}
