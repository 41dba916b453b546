/*
 * Reports one paid ad impression as two analytics uploads. upload() first builds the shared
 * payload through TbaPayloadBuilder. On the main thread it then nests an ad body under "lurk" with
 * value, currency, mediation network, unit id, placement, ad format, precision and the two IPs,
 * and sends it. Next it builds a fresh payload tagged "rocket_imp_rev" that carries only the
 * micros value and sends that too. The constructor values are only read, so both uploads describe
 * the same impression.
 */
package app.tba

import admodel.AdConfig
import analytics.AnalyticsClient
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AdEventUploadJob(
    private val rCity: String,
    private val sCity: String,
    private val adData: AdValue,
    private val adResponse: ResponseInfo?,
    private val adConfig: AdConfig,
    private val placement: String,
    private val loadIp: String,
    private val currentIp: String,
) {

    /**
     * Must be called from a coroutine; the two AnalyticsClient.upload calls run in this order,
     * both with false as the second argument.
     */
    suspend fun upload() {
        // The common payload is collected before switching to the main thread
        val payload = TbaPayloadBuilder.buildPayload()
        withContext(Dispatchers.Main) {
            val body = JSONObject()
            body.put("bedlam", adData.valueMicros)
            body.put("reindeer", adData.currencyCode)
            // A null ResponseInfo or a missing adapter name gives "", which matches neither check
            // below, so "pollux" becomes "". A class name containing both words reports
            // "facebook", because that check comes first.
            val adapterClassName = adResponse?.mediationAdapterClassName ?: ""
            body.put(
                "pollux",
                when {
                    adapterClassName.contains("facebook") -> "facebook"
                    adapterClassName.contains("admob") -> "admob"
                    else -> ""
                },
            )
            body.put("el", "admob")
            body.put("ringlet", adConfig.adUnitId)
            body.put("snuff", placement)
            body.put("inquiry", "")
            // Maps the config's short type codes to format names; any other code sends "".
            body.put(
                "fancy", when (adConfig.adType) {
                    "cp" -> "Interstitial"
                    "kp" -> "open"
                    "ys" -> "native"
                    else -> ""
                }
            )
            body.put(
                "ouzel", when (adData.precisionType) {
                    AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
                    AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
                    AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
                    AdValue.PrecisionType.PRECISE -> "PRECISE"
                    else -> "UNKNOWN"
                }
            )
            body.put("nimble", loadIp)
            body.put("declaim", currentIp)
            body.put("system", "influx")
            // The two cities are written both inside the ad body and at the top level of the
            // payload.
            body.put("isopleth&r_city", rCity)
            body.put("isopleth&s_city", sCity)
            payload.put("lurk", body)
            payload.put("rickshaw&r_city", rCity)
            payload.put("rickshaw&s_city", sCity)
            AnalyticsClient.upload(payload, false)

            // A second, independent payload with its own timestamp and UUID from buildPayload.
            val payload2 = TbaPayloadBuilder.buildPayload()
            payload2.put("hurwitz", "rocket_imp_rev")
            payload2.put("rocket_imp_rev", JSONObject().apply {
                put("value", adData.valueMicros)
            })
            AnalyticsClient.upload(payload2, false)
        }
    }
}
