// Stands in for the VPN engine's permission contract (shadowsocks-android core, com.github.shadowsocks.utils.StartService).
package com.github.shadowsocks.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

/** Asks for VPN permission; the result is true when it was refused, false when granted. */
class StartService : ActivityResultContract<Void?, Boolean>() {
    /**
     * The real contract also starts the service itself; this one never does.
     */
    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? =
        if (VpnService.prepare(context) == null) SynchronousResult(false) else null

    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode != Activity.RESULT_OK
}
