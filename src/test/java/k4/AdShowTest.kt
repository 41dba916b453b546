/*
 * Tests when full-screen and native ads show and what revenue they report. A fresh MockWebServer
 * per test answers every request with an empty 200 and keeps each request for inspection. reset
 * also clears every ad manager's loader, the tracked events and the shared full-ad flag, so each
 * test loads its ads anew. sent drains the posted bodies, and revenue filters them by placement
 * name.
 */
package k4

import analytics.AnalyticsHolder
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import backad.BackSessionConfig
import com.demo.rocket.StartApp
import com.demo.rocket.page.*
import com.rocketapp.supertool.R
import com.tencent.mmkv.MMKV
import connectad.ConnectAdManager
import homead.HomeAdManager
import j4.AdState
import okhttp3.mockwebserver.*
import openad.OpenAdManager
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resultad.ResultSessionConfig
import util.AnalyticsTracker
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class AdShowTest {
    val server = MockWebServer()

    @Before fun reset() {
        server.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse() }
        System.setProperty("okgo.redirect", server.url("/").toString().trimEnd('/'))
        AdState.isShowingFullAd = false
        AnalyticsHolder.canLoadAds = true
        AnalyticsHolder.promotionConfig = ""
        AnalyticsTracker.events.clear()
        listOf(OpenAdManager, HomeAdManager, ResultSessionConfig, ConnectAdManager, BackSessionConfig).forEach { it.loader = null }
    }

    @After fun stop() { System.clearProperty("okgo.redirect"); server.shutdown() }

    /**
     * With the default of 0 it runs only tasks already due, without moving the clock.
     */
    fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(ms, MILLISECONDS)
    fun <T : View> View.v(id: Int) = findViewById<T>(id)
    // Every JSON payload posted, waiting for uploads under way
    fun sent() = generateSequence { (1..80).firstNotNullOfOrNull { idle(); server.takeRequest(100, MILLISECONDS) } }
        .mapNotNull { runCatching { JSONObject(it.body.readUtf8()) }.getOrNull() }.toList()
    /**
     * Reads each payload's lurk object and keeps those whose snuff equals p.
     */
    fun revenue(p: String, all: List<JSONObject> = sent()) = all.mapNotNull { it.optJSONObject("lurk") }.filter { it["snuff"] == p }

    @Test fun splashShowsOpenAdOnceAndReleasesItBeforeHome() {
        var splash: MainActivity? = null
        // Keeps the MainActivity reached so its open ad can be checked after launch ends.
        val last = StartApp.launch(12) { if (it is MainActivity) splash = it }
        assertTrue(last is HomeActivity)
        assertNull(splash!!.getOpenAd().loadedAd)
        assertEquals("open", revenue("rocket_open").single()["fancy"])
    }

    @Test fun backPressShowsBackAdOnceThenClosesAndReportsRevenue() {
        val a = buildActivity(CountryActivity::class.java).setup().get()
        idle()
        // The back press shows the ad instead of finishing; the next idle lets the ad close and
        // the activity finish.
        a.onBackPressed()
        assertFalse(a.isFinishing)
        idle()
        assertTrue(a.isFinishing); assertFalse(AdState.isShowingFullAd)
        // takeRequest removes what it returns, so the payloads are read once and reused for both
        // checks.
        val all = sent()
        val r = revenue("rocket_back", all).single()
        assertEquals(listOf(5000, "USD", "admob", "ca-app-pub-0000000000000000/0000000005", "rocket_back", "Interstitial", "PRECISE", "null"),
            listOf("bedlam", "reindeer", "pollux", "ringlet", "snuff", "fancy", "ouzel", "isopleth&r_city").map { r[it] })
        assertTrue(all.any { it.optJSONObject("rocket_imp_rev")?.get("value") == 5000 })
    }

    @Test fun connectAdShowsOnceBeforeTheResultAndTheNextIsLoaded() {
        val a = buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The first result waits for the ad: nothing starts until the looper runs.
        a.showConnectResult(true, true)
        assertNull(shadowOf(a).nextStartedActivity)
        idle()
        assertTrue(shadowOf(a).nextStartedActivity.getBooleanExtra("conn", false))
        assertNotNull(ConnectAdManager.loader!!.cachedAd)
        // The second call starts the result screen without any idling.
        a.showConnectResult(false, true)
        assertNotNull(shadowOf(a).nextStartedActivity)
    }

    @Test fun tryShowHoldsWhileAnotherFullScreenAdShowsOrTheScreenIsPaused() {
        AdState.isShowingFullAd = true
        assertTrue(StartApp.launch(12) is HomeActivity)
        // The flag set before launch is expected to survive it unchanged.
        assertTrue(AdState.isShowingFullAd)
        AdState.isShowingFullAd = false
        val c = buildActivity(CountryActivity::class.java).setup()
        val p = AdPlacement("rocket_connect", ConnectAdManager, null)
        p.requestAd(); idle()
        // While paused the screen refuses the ad, and the loaded ad stays available.
        c.pause()
        assertFalse(p.tryShow(c.get())); idle()
        assertNotNull(p.loadedAd)
    }

    @Test fun homeBindsNativeAdAfter300msWhileResumedAndLoadsTheNext() {
        val c = buildActivity(HomeActivity::class.java).setup().pause()
        // Nothing is bound during 400 ms while paused. After resuming, the seat shows at 200 ms
        // and the ad is bound by 300 ms.
        idle(400)
        val root = c.get().window.decorView
        c.resume(); idle(200)
        assertEquals(View.VISIBLE, root.v<View>(R.id.ad_seat).visibility)
        idle(100)
        val id = "ca-app-pub-0000000000000000/0000000002"
        assertEquals(listOf("Headline $id", "Body $id", "Open $id"),
            listOf(R.id.ad_title_view, R.id.ad_desc_view, R.id.ad_action_view).map { root.v<TextView>(it).text.toString() })
        assertEquals(View.GONE, root.v<View>(R.id.ad_seat).visibility)
        assertEquals(View.VISIBLE, root.v<View>(R.id.native_ad_root_layout).visibility)
        val next = HomeAdManager.loader!!.cachedAd
        assertNotNull(next)
        // Another pause and resume with 400 ms of idling keeps the very same cached ad.
        c.pause().resume(); idle(400)
        assertSame(next, HomeAdManager.loader!!.cachedAd)
    }

    @Test fun resultScreenShowsPromotionWhenNoAdLoads() {
        MMKV.defaultMMKV().encode("rocket_ad_conf_1", """{"rocket_result":[{"rocket_adsource":"admob","rocket_adid":""}]}""")
        // The promotion image comes from the local server; with no ad shown, the promotion's title
        // and description fill the ad views.
        AnalyticsHolder.promotionConfig = """{"statue":1,"title":"T","description":"D","image_url":"${server.url("/i")}","download_url":"http://x/app"}"""
        val a = buildActivity(ConnectResultActivity::class.java).setup().get()
        idle(300)
        val root = a.window.decorView
        assertEquals(listOf("T", "D"), listOf(R.id.ad_title_view, R.id.ad_desc_view).map { root.v<TextView>(it).text.toString() })
        assertEquals(View.GONE, root.v<View>(R.id.ad_seat).visibility)
        assertTrue(root.v<View>(R.id.ad_media_view).clipToOutline)
        // The action opens the promotion's download link as the started intent's data.
        root.v<View>(R.id.ad_action_view).performClick()
        assertEquals("http://x/app", shadowOf(a).nextStartedActivity.dataString)
    }
}
