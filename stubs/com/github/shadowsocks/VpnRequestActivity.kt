// Stands in for the VPN engine's permission screen (shadowsocks-android core, com.github.shadowsocks.VpnRequestActivity).
package com.github.shadowsocks

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.listener.ActivityResultHandler
import com.github.shadowsocks.utils.StartService

class VpnRequestActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips the real screen's service-mode check and its wait for keyguard unlock.
        registerForActivityResult(StartService(), ActivityResultHandler(this)).launch(null)
    }

    companion object {
        /** Starts the service when permission was granted, then closes the screen. */
        @JvmStatic
        fun onPermissionResult(activity: VpnRequestActivity, failed: Boolean) {
            if (!failed) Core.startService()
            activity.finish()
        }
    }
}
