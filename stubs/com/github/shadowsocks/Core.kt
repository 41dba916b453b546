// Stands in for the VPN engine's entry point (shadowsocks-android core, com.github.shadowsocks.Core); the device-level service is not rebuilt.
package com.github.shadowsocks

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import kotlin.reflect.KClass

object Core {
    lateinit var app: Application

    /** The service's state; kept, so a later connection is told it. */
    internal var state = BaseService.State.Idle

    /** The callbacks of the bound connections. */
    internal val callbacks = LinkedHashSet<ShadowsocksConnection.Callback>()

    /**
     * Ignores configureClass, which the real init uses.
     */
    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
    }

    /** Connects to the profile in DataStore.profileId: Connecting, then Connected. */
    fun startService() {
        // The real startService only launches the service; here the state changes are posted
        // directly.
        val profileName = ProfileManager.getProfile(DataStore.profileId)?.name
        moveTo(BaseService.State.Connecting, profileName)
        moveTo(BaseService.State.Connected, profileName)
    }

    /** Stopping, then Stopped. */
    fun stopService() {
        moveTo(BaseService.State.Stopping, null)
        moveTo(BaseService.State.Stopped, null)
    }

    private fun moveTo(next: BaseService.State, profileName: String?) {
        Handler(Looper.getMainLooper()).post {
            state = next
            callbacks.toList().forEach { it.stateChanged(next, profileName, null) }
        }
    }
}
