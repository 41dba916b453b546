/*
 * Robolectric tests of ad loading through OpenAdManager, HomeAdManager and ConnectAdManager. Each
 * test writes a placement config to MMKV and asks a manager for an ad. It then idles the main
 * looper so the load finishes. The callback collects each delivered ad in got, in arrival order,
 * and the tests check what arrived.
 */
package ad.loader

import adcallback.AdCallback
import admodel.AdConfig
import admodel.AdResult
import analytics.AnalyticsHolder
import android.os.Looper.getMainLooper
import com.google.android.gms.ads.nativead.NativeAd
import com.tencent.mmkv.MMKV
import connectad.ConnectAdManager
import homead.HomeAdManager
import openad.OpenAdManager
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseAdLoaderTest {
    val got = ArrayList<Any?>()
    val cb = object : AdCallback { override fun onResult(result: AdResult) { got += result.ad } }
    fun idle() = shadowOf(getMainLooper()).idle()
    /**
     * For example, conf("rocket_home", "b" to 1) stores
     * {"rocket_home":[{"rocket_adsource":"admob","rocket_adid":"b","rocket_adsort":1}]} under
     * "rocket_ad_conf_1".
     */
    fun conf(p: String, vararg e: Pair<String, Int>) = MMKV.defaultMMKV().encode("rocket_ad_conf_1", """{"$p":[${
        e.joinToString { """{"rocket_adsource":"admob","rocket_adid":"${it.first}","rocket_adsort":${it.second}}""" }}]}""")

    @Before fun reset() {
        AnalyticsHolder.canLoadAds = true
        // Dropping each manager's loader makes the next loadAd build a fresh one from the config
        // just written.
        listOf(OpenAdManager, HomeAdManager, ConnectAdManager).forEach { it.loader = null }
    }

    @Test fun loadTakesHighestSortAndFallsToNextOnFailure() {
        // Entries are tried in sort order 3, 2, 1: the empty id fails, "c" succeeds, and "b" is
        // never reached.
        conf("rocket_home", "b" to 1, "" to 3, "c" to 2)
        AnalyticsHolder.canLoadAds = false
        HomeAdManager.loadAd("rocket_home", cb); idle()
        // While ads are disabled the callback is not called at all, not even with a null ad.
        assertTrue(got.isEmpty())
        AnalyticsHolder.canLoadAds = true
        HomeAdManager.loadAd("rocket_home", cb); idle()
        assertEquals("Headline c", (got.single() as NativeAd).headline)
    }

    @Test fun onlyOpenPlacementRunsItsListASecondTime() {
        for (m in listOf(OpenAdManager, ConnectAdManager)) {
            val p = if (m == OpenAdManager) "rocket_open" else "rocket_connect"
            conf(p, "" to 1)
            m.loadAd(p, cb)
            // the first pass fails on the empty id; the entry is good by the second pass
            m.loader!!.adList[0] = AdConfig("admob", "x", "", 1)
            idle()
        }
        // got[0] is the open placement's ad and got[1] is the connect placement's null result.
        assertNotNull(got[0]); assertNull(got[1])
    }

    @Test fun cachedAdIsReusedUntilExpiredOrCleared() {
        val l = ConnectAdManager.also { it.loadAd("rocket_connect", cb) }.loader!!
        // With an ad already cached, preload starts no new load.
        idle(); l.preload()
        assertFalse(l.loading)
        ConnectAdManager.loadAd("rocket_connect", cb)
        // The second request is answered from the cache with the very same ad object.
        assertSame(got[0], got[1]); assertSame(got[0], l.cachedAd!!.ad)
        // Backdates the cached ad by 3,700,000 ms (61 min 40 s), which is old enough that the next
        // request loads a new ad.
        l.cachedAd = AdResult(System.currentTimeMillis() - 3_700_000, got[0])
        ConnectAdManager.loadAd("rocket_connect", cb); idle()
        assertNotSame(got[0], got[2])
        l.clearCachedAd(); l.preload(); idle()
        assertNotSame(got[2], l.cachedAd!!.ad)
        // Preload fills the cache without calling the callback, so got still holds only three
        // results.
        assertEquals(3, got.size)
    }
}
