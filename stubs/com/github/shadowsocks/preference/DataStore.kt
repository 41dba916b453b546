// Stands in for the VPN engine's settings store (shadowsocks-android core, com.github.shadowsocks.preference.DataStore), in memory.
package com.github.shadowsocks.preference

object DataStore {
    /** The profile the next startService connects to. */
    var profileId: Long = 0
}
