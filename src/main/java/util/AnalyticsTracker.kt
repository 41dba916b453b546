/*
 * Singleton map; trackEvent overwrites any earlier flag for the same placement.
 */
package util

/**
 * Per ad placement: whether a native ad may be loaded again. A missing key means it may.
 */
object AnalyticsTracker {
    val events: MutableMap<String, Boolean> = HashMap()

    fun trackEvent(adType: String, value: Boolean) {
        events[adType] = value
    }
}
