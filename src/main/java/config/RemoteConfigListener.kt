/*
 * Runs once a Remote Config fetch settles, whatever its outcome, and copies each non-empty value
 * into process-wide holders. kind is stored but not read here.
 */
package config

import analytics.AnalyticsHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mmkv.MMKV

/**
 * After fetchAndActivate, copies the Remote Config values into AnalyticsHolder and the ad list into
 * MMKV, then sets adsLoaded. kind 0 is the start-up fetch (Rocket). Keys: "splash_off" ("1" skips
 * the splash countdown), "country_filter" (regex of country codes let in though RegionUtil blocks
 * them), "auto_connect_mode" ("1" or "2"), "auto_connect_percent" (0 to 100), "ads_on" ("0" stops
 * ad loading), "promotion" (the promotion JSON), "ad_conf" (the placements' ad list, stored as
 * "rocket_ad_conf_1"). An empty value keeps the built-in default.
 */
class RemoteConfigListener(
    private val config: FirebaseRemoteConfig,
    val kind: Int
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // A failed fetch still leaves the active or default values readable.
        value("splash_off")?.let { AnalyticsHolder.splashDisabled = it == "1" }
        value("country_filter")?.let { AnalyticsHolder.countryFilter = Regex(it) }
        // The mode and percent are kept as raw strings and are not parsed.
        value("auto_connect_mode")?.let { AnalyticsHolder.autoConnectMode = it }
        value("auto_connect_percent")?.let { AnalyticsHolder.autoConnectPercent = it }
        value("ads_on")?.let { AnalyticsHolder.canLoadAds = it != "0" }
        value("promotion")?.let { AnalyticsHolder.promotionConfig = it }
        // MMKV persists this value, so the ad list survives restarts until the next fetch
        // overwrites it.
        value("ad_conf")?.let { MMKV.defaultMMKV().encode("rocket_ad_conf_1", it) }
        // Set last, whatever the fetch outcome, after every value above has been applied.
        AnalyticsHolder.adsLoaded = true
    }

    /**
     * getString gives an empty string for an unknown key; that becomes null here, so the key's let
     * block is skipped.
     */
    private fun value(key: String): String? = config.getString(key).takeIf { it.isNotEmpty() }
}
