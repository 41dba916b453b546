/*
 * Ad manager singleton for the back placement, built on BackAdLoader.
 */
package backad

import u4.AdManager

object BackSessionConfig : AdManager(::BackAdLoader) {
    // Drops the cached ad.
    fun clear() {
        notifyChanged()
    }

    fun requestAd(placement: String) {
        loadAd(placement)
    }
}
