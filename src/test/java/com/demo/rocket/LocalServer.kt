/*
 * Shares one MockWebServer across a test class. Its dispatcher records every request in seen,
 * answers /json with geo and /son/sqnd/ with list, and gives anything else an empty 200. Tests
 * change geo and list to shape the answers, and reset puts them back along with the app's
 * singletons. The helpers drive the main looper and inspect what was recorded.
 */
package com.demo.rocket

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsHolder
import backad.BackSessionConfig
import com.github.shadowsocks.Core
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import homead.HomeAdManager
import j4.AdState
import okhttp3.mockwebserver.*
import openad.OpenAdManager
import org.junit.*
import servers.*
import java.util.concurrent.CopyOnWriteArrayList

/** Answers the app's hosts locally for the whole class, Rocket.onCreate's lookups included. */
abstract class LocalServer {
    val app: Application = ApplicationProvider.getApplicationContext()
    fun idle() = org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
    fun idleFor(ms: Long) = org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    fun await(done: () -> Boolean) {
        // Checks up to 500 times, 20 ms apart (about 10 s of real time), and idles the main looper
        // between checks so posted callbacks can run; the test fails if done never holds.
        repeat(500) { if (done()) return; Thread.sleep(20); idle() }
        Assert.fail("timed out")
    }

    /**
     * Only requests from index from onward count; each body is cloned so reading it leaves the
     * recorded buffer intact for later checks.
     */
    fun posted(from: Int, vararg parts: String) = seen.drop(from).any { r -> parts.all { r.body.clone().readUtf8().contains(it) } }

    /**
     * Takes the most recent list request and returns its three headers in this fixed order; a
     * missing header becomes null.
     */
    fun listHeaders() = seen.last { it.path == "/son/sqnd/" }.let { r -> listOf("APQM", "QOKS", "QNS").map { r.getHeader(it) } }

    /**
     * Runs both before and after each test. The first idle drains callbacks still queued, then
     * singletons and canned bodies return to their defaults.
     */
    @Before @After
    fun reset() {
        idle()
        AnalyticsHolder.apply { isColdStart = true; splashDisabled = false; countryFilter = Regex(""); autoConnectMode = "0"; autoConnectPercent = "0"
            canLoadAds = true; promotionConfig = "" }
        ServerRepository.apply { requested = false; loading = false; servers = ArrayList(); cachedServers = ArrayList() }
        ConnectionManager.homeActivity = null
        Core.stopService()
        listOf(OpenAdManager, HomeAdManager, BackSessionConfig).forEach { it.loader = null }
        AdState.isShowingFullAd = false
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        list = MockResponse().setBody(SERVERS)
        geo = "{}"
        seen.clear()
        idle()
    }

    companion object {
        const val JP = """{"kGiSRT":"1.1.1.1","okSLC":81,"cEeLUo":"Japan","bZnnIQmWVt":"Tokyo"}"""
        const val SERVERS = """[$JP,{"kGiSRT":"2.2.2.2","okSLC":82,"cEeLUo":"United States","bZnnIQmWVt":"Dallas"}]"""
        /**
         * Appended on the server's dispatcher thread and read on the test thread, hence a
         * copy-on-write list.
         */
        val seen = CopyOnWriteArrayList<RecordedRequest>()
        @Volatile var list = MockResponse()
        @Volatile var geo = ""
        private lateinit var server: MockWebServer

        @BeforeClass @JvmStatic
        fun start() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    seen += request
                    return when (request.path) {
                        "/json" -> MockResponse().setBody(geo)
                        "/son/sqnd/" -> list
                        else -> MockResponse()
                    }
                }
            }
            server.start()
            // The trailing slash is dropped; the property is cleared again when the class ends.
            System.setProperty("okgo.redirect", server.url("/").toString().trimEnd('/'))
        }

        @AfterClass @JvmStatic
        fun stop() {
            System.clearProperty("okgo.redirect")
            server.shutdown()
        }
    }
}
