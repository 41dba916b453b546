/*
 * Robolectric tests of the analytics uploads that the app POSTs to "/tba/". They cover the session
 * event, the install event with and without a referrer, ad revenue payloads and device fields
 * built by TbaPayloadBuilder. A MockWebServer answers every request, and the "okgo.redirect"
 * system property sends the app's requests to it. run advances the main looper in 50 ms steps and
 * collects each POSTed payload. Payloads are told apart by their "hurwitz" field or by their
 * nested objects. Each test starts from the uploads made by the app's own launch.
 */
package app.tba

import admodel.AdConfig
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.OK
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.tencent.mmkv.MMKV
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TbaUploadTest {
    companion object {
        val server = MockWebServer()

        // Set before the first test's app starts, so its lookups and uploads also stay local.
        @JvmStatic @BeforeClass fun start() {
            server.dispatcher = object : Dispatcher() {
                // The same "{}" reply is sent for every request, whatever its method or path.
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
            }
            // server.url("/") ends in "/", and trimEnd drops it, leaving the bare base address.
            System.setProperty("okgo.redirect", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic @AfterClass fun stop() {
            // Cleared so the redirect does not outlast this class.
            System.clearProperty("okgo.redirect")
            server.shutdown()
        }
    }

    private val sent = mutableListOf<JSONObject>()
    private val mmkv get() = MMKV.defaultMMKV()

    /** Lets the app run and collects the POSTed payloads until [done] or [steps] rounds have passed. */
    private fun run(steps: Int = 200, done: () -> Boolean = { false }): Boolean {
        // The default of 200 rounds of 50 ms gives the app up to 10 s of looper time.
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            while (true) {
                // Drains every queued request, waiting at most 10 ms for each, before the next
                // round.
                val r = server.takeRequest(10, TimeUnit.MILLISECONDS) ?: break
                // Other requests are taken off the queue but not kept.
                if (r.method == "POST" && r.path == "/tba/") sent += JSONObject(r.body.readUtf8())
            }
            if (done()) return true
        }
        return false
    }

    private fun named(n: String) = sent.filter { it.optString("hurwitz") == n }
    private fun installs() = sent.mapNotNull { it.optJSONObject("topeka") }

    // The app's own start sends the session event and, with no referrer service here, the empty install event.
    @Before fun appStart() {
        // If either one is still missing after 200 rounds, the test fails before its body runs.
        assertTrue(run { named("sidemen").isNotEmpty() && mmkv.decodeInt("rocket_install_no_referrer") == 1 })
    }

    @Test fun sessionAndInstallWithoutReferrerSentOnce() {
        val s = named("sidemen")[0]
        val loc = Locale.getDefault()
        // The locale is sent as language_country, for example "en_US".
        assertEquals("${loc.language}_${loc.country}", s.getJSONObject("dee").getString("first"))
        assertEquals("", s.getJSONObject("dee").getString("cowry"))
        assertEquals("1.0", s.getJSONObject("badland").getString("nominate"))
        assertEquals("mobile", s.getJSONObject("saunders").getString("meant"))
        val i = installs().single()
        // Expects "dwell" to be "dearborn", "mirage" to be 0 and "symphony" to be empty, joined
        // with "|".
        assertEquals("dearborn|0|", i.getString("dwell") + "|" + i.getLong("mirage") + "|" + i.getString("symphony"))
        sent.clear()
        // Starting tracking again sends another "sidemen" payload but no second install payload,
        // even after 10 more rounds.
        InstallTrackingStarter()
        assertTrue(run { named("sidemen").isNotEmpty() })
        run(10)
        assertEquals(0, installs().size)
        // Each session payload carries its own "holyoke" "stimulus" value.
        assertNotEquals(s.getJSONObject("holyoke")["stimulus"], named("sidemen")[0].getJSONObject("holyoke")["stimulus"])
    }

    @Test fun installWithReferrerSentOnceAndConnectionEnded() {
        var ended = 0
        val details = Bundle().apply {
            putString("install_referrer", "utm_source=t")
            putString("install_version", "1.0")
            putLong("referrer_click_timestamp_seconds", 5)
            putLong("install_begin_timestamp_server_seconds", 8)
        }
        // A client that is always ready, never really connects, returns details built from the
        // bundle above and counts its endConnection calls.
        val listener = InstallReferrerListener(object : InstallReferrerClient() {
            override fun isReady() = true
            override fun startConnection(l: InstallReferrerStateListener) {}
            override fun endConnection() { ended++ }
            override fun getInstallReferrer() = ReferrerDetails(details)
        })
        sent.clear()
        listener.onInstallReferrerSetupFinished(OK)
        assertTrue(run { mmkv.decodeInt("rocket_install_has_referrer") == 1 })
        val i = installs().single()
        // The bundle's referrer, version, click time 5 and install begin time 8 land in
        // "symphony", "perusal", "type" and "faulkner".
        assertEquals("utm_source=t 1.0 5 8", listOf("symphony", "perusal", "type", "faulkner").joinToString(" ") { i.getString(it) })
        listener.onInstallReferrerSetupFinished(OK)
        listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE)
        run(10)
        assertEquals(1, installs().size)
        // A repeated OK and an unavailable service send no further install payload, yet all three
        // calls end the connection.
        assertEquals(3, ended)
    }

    @Test fun adRevenueSendsTwoPayloads() {
        val cases = listOf(
            Triple("a.facebook.FacebookAdapter", "kp", "facebook open PRECISE"),
            Triple("a.admob.AdMobAdapter", "cp", "admob Interstitial ESTIMATED"),
            Triple(null, "ys", " native UNKNOWN"),
            Triple("b", "zz", "  PUBLISHER_PROVIDED"),
        )
        // AdValue precision codes 3, 1, 0 and 2 are read back as PRECISE, ESTIMATED, UNKNOWN and
        // PUBLISHER_PROVIDED.
        val precision = listOf(3, 1, 0, 2)
        sent.clear()
        // Case n has a value of 100 + n, the ad unit "unit$n" and the type code from its triple.
        cases.forEachIndexed { n, (adapter, type, _) ->
            val job = AdEventUploadJob("Paris", "Rome", AdValue(100L + n, "USD", precision[n]), adapter?.let { ResponseInfo(it) },
                AdConfig("admob", "unit$n", type, 1), "rocket_open", "1.1.1.1", "2.2.2.2")
            // Each upload runs in its own coroutine, and run drives the looper until the payloads
            // arrive.
            GlobalScope.launch { job.upload() }
        }
        // Each case sends two payloads, so 4 x 2 = 8: one with a "lurk" object and one named
        // "rocket_imp_rev".
        assertTrue(run { sent.count { it.has("lurk") } + named("rocket_imp_rev").size == 8 })
        cases.forEachIndexed { n, (_, _, want) ->
            val p = sent.single { it.optJSONObject("lurk")?.optString("ringlet") == "unit$n" }
            val b = p.getJSONObject("lurk")
            // An adapter name of null or "b" gives an empty "pollux", and the code "zz" gives an
            // empty "fancy".
            assertEquals(want, listOf("pollux", "fancy", "ouzel").joinToString(" ") { b.getString(it) })
            // "Paris", the first city argument, fills both "isopleth&r_city" and the top-level
            // "rickshaw&r_city"; "Rome" fills "isopleth&s_city".
            assertEquals("${100 + n} USD rocket_open 1.1.1.1 2.2.2.2 Paris Rome Paris", listOf("bedlam", "reindeer", "snuff", "nimble",
                "declaim", "isopleth&r_city", "isopleth&s_city").joinToString(" ") { b.getString(it) } + " " + p.getString("rickshaw&r_city"))
            // There is exactly one "rocket_imp_rev" payload per value, so none is sent twice.
            assertEquals(1, named("rocket_imp_rev").count { it.getJSONObject("rocket_imp_rev").getLong("value") == 100L + n })
        }
    }

    @Test fun md5AndTimeZoneRules() {
        val cr = RuntimeEnvironment.getApplication().contentResolver
        val tz = TimeZone.getDefault()
        try {
            for ((id, zone, want) in listOf(
                Triple("0123456789abcdef", "GMT+05:30", "0123456789abcdef 4032af8d61035123906e58e067140cc5 5"),
                Triple("9774d56d682e549c", "GMT-03:30", " d41d8cd98f00b204e9800998ecf8427e -3"),
            )) {
                // Robolectric lets the test set ANDROID_ID directly.
                Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, id)
                TimeZone.setDefault(TimeZone.getTimeZone(zone))
                val p = TbaPayloadBuilder.buildPayload()
                // The first id is sent unchanged in "shriek" and the second is sent as empty.
                // "triode" is a 32-character hex value that differs for each id. "appleby" is the
                // time zone offset in whole hours, truncated toward zero, so +5:30 gives 5 and
                // -3:30 gives -3.
                assertEquals(want, p.getJSONObject("badland").getString("shriek") + " " +
                    p.getJSONObject("saunders").getString("triode") + " " + p.getJSONObject("holyoke").getInt("appleby"))
            }
        } finally {
            // The default time zone is JVM-wide, so the original is restored even when an
            // assertion fails.
            TimeZone.setDefault(tz)
        }
    }
}
