/*
 * Base for per-placement ad singletons: the factory makes the loader when it is first needed, and
 * every later call reuses it.
 */
package u4

import ad.loader.BaseAdLoader
import adcallback.AdCallback

/**
 * Holds one placement's loader, created on first use by [newLoader].
 */
abstract class AdManager(private val newLoader: () -> BaseAdLoader) {
    var loader: BaseAdLoader? = null

    fun loadAd(placement: String, callback: AdCallback? = null) {
        if (loader == null) loader = newLoader()
        loader?.load(placement, callback)
    }

    /**
     * Drops the cached ad, so an ad a screen has taken is not handed out again.
     */
    fun notifyChanged() {
        loader?.clearCachedAd()
    }

    /**
     * Makes sure the loader exists and holds no cached ad before the next load.
     */
    fun prepare() {
        // Uses the same lazy creation as loadAd, so prepare may run before any load.
        if (loader == null) loader = newLoader()
        loader?.clearCachedAd()
    }
}
