/*
 * Keeps process-wide switches and Remote Config strings as plain vars of a Kotlin object with no
 * persistence, so each field goes back to the value written here when the process restarts.
 * autoConnectMode and autoConnectPercent are held as strings, so readers must compare or parse
 * them rather than use them as numbers.
 */
package analytics

/**
 * Start-up state and the Remote Config values, filled by config.RemoteConfigListener. The values
 * below are the built-in defaults, kept when Remote Config has no value.
 */
object AnalyticsHolder {
    // Stays true for the process until MainActivity is opened with "cold" = false.
    var isColdStart = true
    var splashDisabled = false
    // Country codes allowed in even when RegionUtil does not allow the region; matches no code by
    // default.
    var countryFilter = Regex("")
    var autoConnect = false
    // "1": auto-connect on a cold start only, "2": on every start, anything else: never.
    var autoConnectMode = "0"
    // Chance of auto-connecting, 0 to 100.
    var autoConnectPercent = "0"
    // Set once Remote Config has answered, so the ad list is in place.
    var adsLoaded = false
    // JSON with statue, title, description, image_url and download_url; "" shows no promotion.
    var promotionConfig = ""
    var canLoadAds = true

    /**
     * One switch covers every placement.
     */
    fun canLoad(placement: String): Boolean = canLoadAds
}
