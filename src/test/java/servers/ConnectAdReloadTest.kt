package servers

import android.os.Looper.getMainLooper
import backad.BackSessionConfig
import com.github.shadowsocks.bg.BaseService.State.*
import connectad.ConnectAdManager
import homead.HomeAdManager
import openad.OpenAdManager
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resultad.ResultSessionConfig
import util.VpnStateManager

@RunWith(RobolectricTestRunner::class)
class ConnectAdReloadTest {
    @Test fun connectReloadsEveryPlacement() {
        val all = listOf(OpenAdManager, HomeAdManager, ResultSessionConfig, ConnectAdManager, BackSessionConfig)
        all.forEach { it.loader = null }
        val server = okhttp3.mockwebserver.MockWebServer()
        System.setProperty("okgo.redirect", server.url("/").toString().trimEnd('/'))
        ConnectionManager.adsEnabled = true
        ConnectionManager.stateChanged(Connected, null, null)
        shadowOf(getMainLooper()).idle()
        // Cleanup comes before the assertion, so a failed check still leaves ads off and the
        // property cleared for later tests.
        ConnectionManager.adsEnabled = false
        ConnectionManager.setState(Idle)
        VpnStateManager.job?.cancel()
        System.clearProperty("okgo.redirect"); server.shutdown()
        Assert.assertTrue(all.all { it.loader?.cachedAd?.ad != null })
    }
}
