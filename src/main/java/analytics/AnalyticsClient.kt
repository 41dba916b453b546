/*
 * Sends app events along two paths. Named events with Bundle parameters go to Firebase Analytics,
 * and prebuilt JSON payloads are POSTed asynchronously through OkGo. Persistent state is written
 * only after an install payload is accepted, through MMKV's default instance.
 */
package analytics

import android.os.Build
import android.os.Bundle
import app.AppContextHolder
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object AnalyticsClient {
    // The app's analytics endpoint; every payload is POSTed here as JSON.
    private const val TBA_URL = "https://api.tba-log.example/tba/"

    // Stays null unless set: the Facebook SDK is not initialised (no app id).
    var purchaseLogger: AppEventsLogger? = null

    // The device's API level.
    val buckleyValue: Any
        get() = Build.VERSION.SDK_INT

    // Events go to Firebase Analytics; the JSON payloads of upload() go to the app's own endpoint.
    fun logEvent(name: String, params: Bundle) {
        // AppContextHolder.app() reads a lateinit field, so calling this before it is set throws
        // UninitializedPropertyAccessException.
        FirebaseAnalytics.getInstance(AppContextHolder.app()).logEvent(name, params)
    }

    fun trackServerConnectedEventChanges(connected: Boolean) {
        logEvent("rocket_server_connected", Bundle().apply { putBoolean("connected", connected) })
    }

    /**
     * POSTs the payload without blocking; the request runs on OkHttp's threads. A delivered install
     * event (isInstall) sets the flag that stops it from being sent again: "rocket_install_has_referrer"
     * when its "topeka" body carries a referrer, else "rocket_install_no_referrer".
     */
    fun upload(payload: JSONObject, isInstall: Boolean) {
        OkGo.post<String>(TBA_URL).upJson(payload.toString()).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                if (isInstall) {
                    // The referrer is read from payload.topeka.symphony. A missing object gives
                    // null and a missing key gives an empty string, and both are treated as no
                    // referrer.
                    val referrer = payload.optJSONObject("topeka")?.optString("symphony")
                    val key = if (referrer.isNullOrEmpty()) "rocket_install_no_referrer" else "rocket_install_has_referrer"
                    // Only onSuccess is overridden, so a failed upload writes no flag.
                    MMKV.defaultMMKV().encode(key, 1)
                }
            }
        })
    }
}
