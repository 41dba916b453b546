/*
 * Ends every load chain: it clears the loading flag, caches only a result holding an ad, then
 * reports the result through deliver.
 */
package ad.loader

import adcallback.AdCallback
import admodel.AdResult

class CacheSaveCallback(
    val loader: BaseAdLoader
) : AdCallback {

    override fun onResult(baseAdBean: AdResult) {
        loader.loading = false
        if (baseAdBean.ad != null) {
            loader.cachedAd = baseAdBean
        }
        loader.deliver(baseAdBean)
    }
}
