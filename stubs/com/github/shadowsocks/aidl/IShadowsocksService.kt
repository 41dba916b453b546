// Stands in for the VPN engine's service interface (shadowsocks-android core, com.github.shadowsocks.aidl.IShadowsocksService).
package com.github.shadowsocks.aidl

/**
 * The real AIDL interface also has the profile name and callback registration.
 */
interface IShadowsocksService {
    /** The ordinal of the service's BaseService.State. */
    val state: Int
}
