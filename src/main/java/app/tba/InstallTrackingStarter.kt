/*
 * Startup hook invoked as a function: it opens the install-referrer connection when needed and
 * always sends a session event.
 */
package app.tba

import com.android.installreferrer.api.InstallReferrerClient
import com.github.shadowsocks.Core
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object InstallTrackingStarter : () -> Unit {
    override fun invoke() {
        // With ||, the connection starts unless both keys decode to 1.
        if (
            MMKV.defaultMMKV().decodeInt("rocket_install_has_referrer") != 1 ||
            MMKV.defaultMMKV().decodeInt("rocket_install_no_referrer") != 1
        ) {
            val refClient = InstallReferrerClient.newBuilder(Core.app).build()
            refClient.startConnection(InstallReferrerListener(refClient))
        }
        // The session upload runs whatever the referrer check decides, and does not wait for it.
        GlobalScope.launch {
            SessionUploadJob.upload()
        }
    }
}
