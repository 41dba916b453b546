// Stands in for the VPN engine's server profile (shadowsocks-android core, com.github.shadowsocks.database.Profile).
package com.github.shadowsocks.database

class Profile(
    var id: Long = 0,
    var name: String? = "",
    var host: String = "",
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = ""
)
