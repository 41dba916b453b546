/*
 * Tests the server list path on the shared local server. Tapping the server area loads the list
 * once behind a LoadingDialog and then opens CountryActivity for a result. The chosen row's result
 * is fed back to HomeActivity, which connects. Other tests cover a failing list with a recreated
 * activity, an empty list with the back-key ad, and the settings and web pages.
 */
package com.demo.rocket.page

import analytics.AnalyticsHolder
import android.view.View
import android.webkit.WebView
import android.widget.*
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.demo.rocket.LocalServer
import com.demo.rocket.StartApp.Companion.visibleTexts
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.rocketapp.supertool.R
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import servers.*

@RunWith(RobolectricTestRunner::class)
class ServerListTest : LocalServer() {
    private fun tapServers(home: HomeActivity) = home.findViewById<View>(R.id.server_layout).performClick()

    // Returns null when no dialog with this tag is attached.
    private fun dialog(home: HomeActivity) = home.supportFragmentManager.findFragmentByTag("LoadingDialog") as DialogFragment?

    @Test
    fun loadedListOpensInOrderAndTheChosenServerIsConnected() {
        ShadowVpnService.setPrepareResult(null) // VPN permission granted earlier
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tapServers(home)
        tapServers(home) // while loading: the dialog only
        await { !ServerRepository.loading }
        idleFor(500)
        assertNull(dialog(home))
        // Two taps made one request: the tap during loading started no new fetch.
        assertEquals(1, seen.count { it.path == "/son/sqnd/" })
        // Takes the list activity started for a result (request code 300) and builds it from that
        // intent. It checks the placeholder row, the two servers in order and the Japan flag, then
        // clicks a row and hands the list's result code back. It returns the host of the stored
        // profile now in use.
        fun choose(row: Int): String {
            val started = shadowOf(home).nextStartedActivityForResult
            assertEquals(300, started.requestCode)
            val list = Robolectric.buildActivity(CountryActivity::class.java, started.intent).setup().get()
            val rv = list.findViewById<RecyclerView>(R.id.rv)
            assertEquals(listOf("Super Fast Server", "Japan - Tokyo", "United States - Dallas"), visibleTexts(rv))
            assertEquals(R.drawable.flag_jp, shadowOf(rv.getChildAt(1).findViewById<ImageView>(R.id.flag_img).drawable).createdFromResId)
            rv.getChildAt(row).performClick()
            assertTrue(list.isFinishing)
            shadowOf(home).receiveResult(started.intent, shadowOf(list).resultCode, null)
            idle()
            assertTrue(ConnectionManager.isConnected())
            return ProfileManager.getProfile(DataStore.profileId)!!.host
        }
        // Row 1 is the first record of the response, since row 0 is the placeholder.
        assertEquals("1.1.1.1", choose(1))
        // Connected: a new choice disconnects, then connects to it.
        tapServers(home)
        assertEquals("2.2.2.2", choose(2))
    }

    @Test
    fun loadingDialogSaysWhenTheListFails() {
        list = MockResponse().setResponseCode(500)
        val turned = Robolectric.buildActivity(HomeActivity::class.java).setup()
        tapServers(turned.get())
        // The dialog is looked up on the new instance, so the failure message must reach the
        // recreated activity.
        val home = turned.recreate().get() // turned while loading
        await { !ServerRepository.loading }
        idleFor(300)
        assertTrue(dialog(home)!!.requireView().findViewById<TextView>(R.id.loading_text).text.startsWith("Failed"))
        // Within two more seconds the dialog closes, and no list is opened.
        idleFor(2000)
        assertNull(dialog(home))
        assertNull(shadowOf(home).nextStartedActivityForResult)
    }

    @Test
    fun emptyCacheListsNothingAndBackShowsTheLoadedAd() {
        // reset left the cached list empty, so the list has no rows.
        val list = Robolectric.buildActivity(CountryActivity::class.java).setup().get()
        assertEquals(0, list.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        // The click does not finish the activity at once; it closes only after the looper runs.
        list.findViewById<View>(R.id.back).performClick()
        assertFalse(list.isFinishing)
        idle()
        assertTrue(list.isFinishing)
        // No ad loaded: the back key closes at once.
        AnalyticsHolder.canLoadAds = false
        val plain = Robolectric.buildActivity(CountryActivity::class.java).setup().get()
        plain.onBackPressed()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun settingsOpenTheWebPageWhichKeepsLinksAndCloses() {
        val set = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        set.findViewById<View>(R.id.to_web).performClick()
        val intent = shadowOf(set).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = web.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(view).lastLoadedUrl.startsWith("https://"))
        // Returning true means the view handles the link itself by loading it in place.
        assertTrue(view.webViewClient.shouldOverrideUrlLoading(view, "https://example.org/a"))
        assertEquals("https://example.org/a", shadowOf(view).lastLoadedUrl)
        web.findViewById<View>(R.id.close_ac).performClick()
        assertTrue(web.isFinishing)
        set.findViewById<View>(R.id.back).performClick()
        assertTrue(set.isFinishing)
    }
}
