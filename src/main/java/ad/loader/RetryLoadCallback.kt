/*
 * Sits between loadAt and the final callback and passes each result on, except an empty one for
 * the open placement.
 */
package ad.loader

import adcallback.AdCallback
import admodel.AdResult
import kotlin.jvm.internal.Ref

// The open placement runs through its list a second time before reporting a failure.
class RetryLoadCallback(
    val loader: BaseAdLoader,
    val retryState: Ref.IntRef,
    val finalCallback: AdCallback
) : AdCallback {

    override fun onResult(baseAdBean: AdResult) {
        if (baseAdBean.ad == null && loader.placement == "rocket_open") {
            val attempts = retryState.element
            // The counter starts at 1, so the first failure raises it to 2; the second pass
            // reports straight to finalCallback and never comes back here.
            if (attempts < 2) {
                retryState.element = attempts + 1
                loader.loadAt(
                    ads = loader.adList, index = 0,
                    callback = finalCallback
                )
                return
            }
        }
        finalCallback.onResult(baseAdBean)
    }
}
