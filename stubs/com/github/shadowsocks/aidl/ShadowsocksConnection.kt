// Stands in for the VPN engine's service connection (shadowsocks-android core, com.github.shadowsocks.aidl.ShadowsocksConnection).
package com.github.shadowsocks.aidl

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

/**
 * listenForDeath is ignored, so onBinderDied never fires; the real connection uses it to watch the
 * service's binder.
 */
class ShadowsocksConnection(listenForDeath: Boolean) {
    private var callback: Callback? = null

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: IShadowsocksService)
        fun onBinderDied() {}
    }

    /** Binds: the callback hears every later state change, and onServiceConnected follows on the main thread. */
    fun connect(context: Context, callback: Callback) {
        this.callback = callback
        Core.callbacks.add(callback)
        Handler(Looper.getMainLooper()).post {
            callback.onServiceConnected(object : IShadowsocksService {
                override val state: Int get() = Core.state.ordinal
            })
        }
    }

    fun disconnect(context: Context) {
        callback?.let { Core.callbacks.remove(it) }
        callback = null
    }
}
