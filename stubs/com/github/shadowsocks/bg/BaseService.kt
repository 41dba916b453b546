// Stands in for the VPN engine's service states (shadowsocks-android core, com.github.shadowsocks.bg.BaseService).
package com.github.shadowsocks.bg

object BaseService {
    /** The service reports a state by its ordinal, so the order matters. */
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
