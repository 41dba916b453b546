/*
 * Holds one persisted country code: every read and every write goes straight to MMKV's default
 * instance, and nothing is kept in memory.
 */
package util

import com.tencent.mmkv.MMKV

/**
 * The country found from the IP address, kept in MMKV so later starts skip the lookup. "" while
 * unknown.
 */
object GeoInfo {
    var countryCode: String
        get() = MMKV.defaultMMKV().decodeString("rocket_country_code") ?: ""
        set(value) {
            MMKV.defaultMMKV().encode("rocket_country_code", value)
        }
}
