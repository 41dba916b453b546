/*
 * Covers start-up on the shared local server. The tests check the launch path to HomeActivity with
 * the fetched list, recovery from a partly malformed list, MainActivity's auto-connect choice,
 * when the home ad preload begins, and the geo lookup with Remote Config values. Several tests set
 * singletons such as ServerRepository.requested and AnalyticsHolder fields directly before
 * building MainActivity, and rely on LocalServer.reset to restore them.
 */
package com.demo.rocket

import analytics.AnalyticsHolder
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import com.demo.rocket.page.*
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mmkv.MMKV
import homead.HomeAdManager
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import servers.*
import util.*
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartUpTest : LocalServer() {
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true) // else idling runs the splash bar out

    /**
     * Writes ANDROID_ID into Robolectric's secure settings; the list request is expected to carry
     * it as its third header.
     */
    private fun androidId(id: String) = Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)

    @Test
    fun launchReachesHomeWithFetchedServerList() {
        androidId("a1b2")
        assertEquals(HomeActivity::class.java, StartApp.launch(12).javaClass)
        await { ServerRepository.servers.isNotEmpty() }
        val names = listOf("Japan - Tokyo", "United States - Dallas")
        // Both lists keep the response's order, each entry is named from its country and city, and
        // every entry also becomes a stored profile.
        assertEquals(names, ServerRepository.servers.map { it.displayName })
        assertEquals(names, ServerRepository.cachedServers.map { it.displayName })
        assertTrue(ProfileManager.getAllProfiles()!!.map { it.name }.containsAll(names))
        // Expected header values are the default locale's country, the package name and the id set
        // above.
        assertEquals(listOf(Locale.getDefault().country, app.packageName, "a1b2"), listHeaders())
    }

    @Test
    fun brokenServerListKeepsWhatParsedAndStillReachesHome() {
        androidId("9774d56d682e549c")
        // A valid record is followed by a bare number, and only the record is expected to survive.
        list = MockResponse().setBody("[${JP},5]")
        assertEquals(HomeActivity::class.java, StartApp.launch(12).javaClass)
        await { ServerRepository.servers.isNotEmpty() }
        assertEquals(listOf("Japan - Tokyo"), ServerRepository.cachedServers.map { it.displayName })
        // With this id the third header is expected to be sent empty.
        assertEquals("", listHeaders()[2])
    }

    @Test
    fun autoConnectAndRegionDecisions() {
        // A trip to the background and back opens the splash as a warm start.
        LifecycleWatcher::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.setInt(null, 0)
        Robolectric.buildActivity(SetActivity::class.java).setup().pause().stop().start()
        // This is the splash intent started by that return, kept to stand in for a warm start
        // later.
        val warm = shadowOf(app).nextStartedActivity
        ServerRepository.requested = true
        AnalyticsHolder.autoConnectPercent = "100"
        // Builds a splash with the given mode, filter and country, and checks that the back key is
        // consumed. It then opens the next screen and reads the autoConnect extra passed on, which
        // is true when absent.
        fun autoConnect(mode: String, country: String = "US", filter: String = "", intent: Intent? = null): Boolean {
            AnalyticsHolder.run { autoConnectMode = mode; countryFilter = Regex(filter) }
            GeoInfo.countryCode = country
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
            main.openNextScreen()
            assertTrue(main.isFinishing)
            return shadowOf(app).nextStartedActivity.getBooleanExtra("autoConnect", true)
        }
        // Expected outcomes: mode 2 refuses CN unless the filter covers it, and mode 1 connects on
        // a cold start but not on the warm intent. Mode 2 connects elsewhere, while a percent of
        // -1 or an existing connection turns it off.
        assertFalse(autoConnect("2", country = "CN"))
        assertTrue(autoConnect("2", country = "CN", filter = "CN|IR"))
        assertTrue(autoConnect("1"))
        assertFalse(autoConnect("1", intent = warm))
        assertTrue(autoConnect("2"))
        AnalyticsHolder.autoConnectPercent = "-1"
        assertFalse(autoConnect("2"))
        AnalyticsHolder.autoConnectPercent = "100"
        ConnectionManager.setState(BaseService.State.Connected)
        assertFalse(autoConnect("2"))
    }

    @Test
    fun countdownOnColdStartAgainstPlainPreload() {
        ServerRepository.requested = true
        // Only create() runs, so the splash is neither started nor resumed. Clearing the loader
        // first means a later non-null loader shows this splash preloaded.
        fun splash() {
            HomeAdManager.loader = null
            Robolectric.buildActivity(MainActivity::class.java).create()
        }
        // Idle times add up. 2000 then 1000 ms checks at 2.0 s and 3.0 s, either side of the 2.5 s
        // end, and 300 then 300 ms checks at 0.3 s and 0.6 s, either side of the 0.5 s tick.
        fun preloadedAfter(ms: Long) = idleFor(ms).let { HomeAdManager.loader != null }
        // No ad list yet: preloaded as the countdown ends (2.5 s).
        AnalyticsHolder.adsLoaded = false
        splash()
        assertFalse(preloadedAfter(2000))
        assertTrue(preloadedAfter(1000))
        // Else at the first tick (0.5 s).
        AnalyticsHolder.adsLoaded = true
        splash()
        assertFalse(preloadedAfter(300))
        assertTrue(preloadedAfter(300))
        // Splash off: preloaded at once.
        AnalyticsHolder.splashDisabled = true
        splash()
        assertTrue(preloadedAfter(0))
    }

    /**
     * True when a message logged under the FirebaseAnalytics tag contains every part; Robolectric
     * keeps these logs for the test.
     */
    private fun logged(vararg parts: String) =
        ShadowLog.getLogsForTag("FirebaseAnalytics").any { l -> parts.all { l.msg.contains(it) } }

    @Test
    fun geoLookupStoresCountryAndRunsBothCallbacks() {
        geo = """{"country_code":"US"}"""
        var from = seen.size
        app.onCreate() // the start's own lookup answered no country
        await { GeoInfo.countryCode == "US" }
        await { logged("rocket_country", "code=US") && posted(from, "\"sidemen\"") }
        // Known country: both at once, no lookup. Remote Config values reach the holder.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("splash_off" to "1", "country_filter" to "IR",
            "auto_connect_mode" to "2", "auto_connect_percent" to "40", "ads_on" to "0", "promotion" to "{}", "ad_conf" to "{}"))
        // A country already set means the second start is expected to make no /json request.
        GeoInfo.countryCode = "FR"
        from = seen.size
        app.onCreate()
        await { logged("rocket_country", "code=FR") && posted(from, "\"sidemen\"") }
        assertTrue(seen.drop(from).none { it.path == "/json" })
        AnalyticsHolder.run {
            // splash_off "1" sets splashDisabled and ads_on "0" clears canLoadAds; the other
            // values reach the holder as given.
            assertEquals(listOf(true, true, "2", "40", false, "{}"),
                listOf(splashDisabled, countryFilter.matches("IR"), autoConnectMode, autoConnectPercent, canLoadAds, promotionConfig))
        }
        // ad_conf is expected in MMKV's default store under this key.
        assertEquals("{}", MMKV.defaultMMKV().decodeString("rocket_ad_conf_1"))
    }
}
