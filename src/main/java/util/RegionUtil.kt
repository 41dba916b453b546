/*
 * Checks the country code stored in GeoInfo against a fixed set of blocked codes.
 */
package util

object RegionUtil {
    // Regions where VPN use is restricted, so the app does not auto-connect there (unless
    // AnalyticsHolder.countryFilter lets the code in). An unknown country is allowed.
    private val blockedCountries = setOf("CN", "HK", "MO", "IR")

    /**
     * The code is uppercased first, so a stored "ir" is blocked just like "IR".
     */
    fun isAllowed(): Boolean = countryCode().uppercase() !in blockedCountries

    fun countryCode(): String = GeoInfo.countryCode
}
