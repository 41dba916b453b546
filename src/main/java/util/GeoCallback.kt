/*
 * Logs a "rocket_country" analytics event whose "code" is read from GeoInfo at the moment of the
 * call, so it carries whatever the lookup stored.
 */
package util

import analytics.AnalyticsClient
import android.os.Bundle

/**
 * Runs once the IP lookup is over (at once when the country is already known): reports the
 * country, "" when the lookup failed.
 */
object GeoCallback : () -> Unit {
    override fun invoke() {
        AnalyticsClient.logEvent("rocket_country", Bundle().apply {
            putString("code", GeoInfo.countryCode)
        })
    }
}
