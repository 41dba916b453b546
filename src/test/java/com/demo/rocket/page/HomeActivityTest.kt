/*
 * Tests the connect button's flow on HomeActivity against its own MockWebServer. That server
 * returns a two-server list for any /son/ path and an empty JSON object elsewhere. reset puts the
 * VPN, connection and server singletons back before each test and leaves a placeholder fast
 * server. tap clicks and then runs one second of looper time, the time the tests allow the
 * connection to settle; shown reads the visibility of several views in the order given.
 */
package com.demo.rocket.page

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.demo.rocket.StartApp
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.preference.DataStore
import com.rocketapp.supertool.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import servers.ConnectionManager
import servers.ServerProfile
import servers.ServerRepository
import util.VpnStateManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    companion object {
        private val server = MockWebServer()

        // Rocket.onCreate sends requests before @Before runs, so the redirect is set for the class.
        @BeforeClass @JvmStatic fun startServer() {
            server.dispatcher = object : Dispatcher() {
                // These records have no city, so the home screen is expected to show just the
                // country.
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                    if (request.path!!.startsWith("/son/")) """[{"kGiSRT":"10.0.0.1","okSLC":1,"cEeLUo":"Japan"},{"kGiSRT":"10.0.0.2","okSLC":2,"cEeLUo":"Germany"}]""" else "{}")
            }
            System.setProperty("okgo.redirect", server.url("/").toString().trimEnd('/'))
        }

        @AfterClass @JvmStatic fun stopServer() {
            System.clearProperty("okgo.redirect")
            server.shutdown()
        }
    }

    @Before fun reset() {
        ShadowVpnService.setPrepareResult(null) // VPN permission granted
        Core.state = State.Idle
        ConnectionManager.currentState = State.Idle
        ConnectionManager.fastServer = ServerProfile(country = "Super Fast Server")
        // A job left from an earlier test is cancelled and dropped; the disconnect test expects it
        // to be null again once stopped.
        VpnStateManager.job?.cancel()
        VpnStateManager.job = null
        ServerRepository.servers = ArrayList()
        ServerRepository.requested = false
    }

    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun home(auto: Boolean = false) = Robolectric.buildActivity(HomeActivity::class.java,
        Intent().putExtra("autoConnect", auto)).setup().get()

    private fun tap(home: HomeActivity) {
        home.findViewById<View>(R.id.connect_layout).performClick()
        idle()
    }

    private fun shown(home: HomeActivity, vararg ids: Int) = ids.map { home.findViewById<View>(it).visibility == View.VISIBLE }

    @Test fun connectReachesConnectedWithTheChosenServer() {
        val home = StartApp.launch(12) as HomeActivity
        // The splash's server list arrives from the local server on the main looper.
        repeat(100) { if (ServerRepository.servers.isEmpty()) { Thread.sleep(50); idle(50) } }
        val chosen = ServerRepository.servers[0]
        ConnectionManager.fastServer = chosen
        tap(home)
        assertEquals(State.Connected, ConnectionManager.currentState)
        // The stored profile id must be the chosen server's, showing which profile was actually
        // used.
        assertEquals(chosen.findProfileId(), DataStore.profileId)
        assertSame(chosen, ConnectionManager.connectedServer)
        // The order is switch_lottie_view, switch_connect_img, switch_disconnect_img,
        // huojian_lottie_img, connect_info_layout; when connected only the disconnect image and
        // the info layout show.
        assertEquals(listOf(false, false, true, false, true), shown(home, R.id.switch_lottie_view,
            R.id.switch_connect_img, R.id.switch_disconnect_img, R.id.huojian_lottie_img, R.id.connect_info_layout))
        assertEquals("Japan", home.findViewById<TextView>(R.id.center_server_text).text.toString())
        assertTrue(shadowOf(home).nextStartedActivity.getBooleanExtra("conn", false))
    }

    @Test fun disconnectReachesStoppedAndShowsTheTime() {
        // Saved so the server has a profile id before it is used.
        ConnectionManager.fastServer = ServerProfile("10.0.0.9", 9, country = "Japan").apply { saveProfile() }
        val home = home()
        tap(home)
        // Consumes the result intent from connecting, so the one read after disconnecting belongs
        // to the stop.
        shadowOf(home).nextStartedActivity
        // Between the two clicks 6.5 s of looper time pass (the first tap's 1 s plus these 5.5 s);
        // the result is expected to report 6 seconds.
        idle(5500)
        tap(home)
        assertEquals(State.Stopped, ConnectionManager.currentState)
        assertNull(VpnStateManager.job)
        assertEquals(listOf(false, true, false, true, false), shown(home, R.id.switch_lottie_view,
            R.id.switch_connect_img, R.id.switch_disconnect_img, R.id.huojian_lottie_img, R.id.connect_info_layout))
        val intent = shadowOf(home).nextStartedActivity
        assertFalse(intent.getBooleanExtra("conn", true))
        assertEquals(6L, intent.getLongExtra("count", 0))
        val result = Robolectric.buildActivity(ConnectResultActivity::class.java, intent).setup().get()
        assertEquals("Disconnect Success", result.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("00:00:06", result.findViewById<TextView>(R.id.time_text).text.toString())
        assertEquals("Japan", result.findViewById<TextView>(R.id.country_name_text).text.toString())
        result.findViewById<View>(R.id.back).performClick()
        assertTrue(result.isFinishing)
    }

    @Test fun refusedPermissionEnablesTapsAndFails() {
        // A non-null prepare intent means permission must be asked, so the click starts that
        // activity for a result, which is answered below as cancelled.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        val home = home()
        home.findViewById<View>(R.id.connect_layout).performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("Connected fail", ShadowToast.getTextOfLatestToast())
        assertTrue(home.clickable)
        assertEquals(State.Idle, ConnectionManager.currentState)
    }

    // The "Super Fast Server" entry has an empty host: a server is picked from the list.
    @Test fun autoConnectPicksARandomServer() {
        // With an empty list the automatic attempt fails; once two saved servers are present, a
        // tap connects to one of them.
        val home = home(auto = true)
        idle()
        assertEquals("Connected fail", ShadowToast.getTextOfLatestToast())
        assertTrue(home.clickable)
        ServerRepository.servers = arrayListOf(ServerProfile("10.0.0.7", 7).apply { saveProfile() },
            ServerProfile("10.0.0.8", 8).apply { saveProfile() })
        tap(home)
        assertEquals(State.Connected, ConnectionManager.currentState)
        assertTrue(ConnectionManager.currentServer in ServerRepository.servers)
        assertEquals(ConnectionManager.currentServer.findProfileId(), DataStore.profileId)
    }

    @Test fun timeIsShownAsHoursMinutesSeconds() {
        // 3725 s is 1 h 2 min 5 s, and 360000 s is 100 h, so hours are not cut to two digits. The
        // formatter and the result screen must agree on every case.
        for ((seconds, text) in listOf(0L to "00:00:00", 59L to "00:00:59", 3725L to "01:02:05", 360000L to "100:00:00")) {
            assertEquals(text, VpnStateManager.formatDuration(seconds))
            val result = Robolectric.buildActivity(ConnectResultActivity::class.java,
                Intent().putExtra("conn", true).putExtra("count", seconds)).setup().get()
            assertEquals(text, result.findViewById<TextView>(R.id.time_text).text.toString())
        }
    }
}
