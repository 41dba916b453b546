/*
 * Loads an ad for the current placement: it builds the entry list from stored JSON or the bundled
 * default, then asks the subclass's fetchAd for each entry in turn until one returns an ad.
 * Results go from loadAt to RetryLoadCallback to CacheSaveCallback, which clears the loading flag,
 * caches any ad and hands the result on through deliver. The loading flag, cachedAd, adList,
 * placement and callback are state shared with those callbacks. Revenue reports pair the ip and
 * city saved by recordLocation with the current ones.
 */
package ad.loader

import adcallback.AdCallback
import admodel.AdConfig
import admodel.AdResult
import analytics.AnalyticsClient
import analytics.NetworkInfo
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.tencent.mmkv.MMKV
import servers.ConnectionManager
import java.math.BigDecimal
import java.util.Currency
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.tba.AdEventUploadJob
import analytics.AnalyticsHolder

abstract class BaseAdLoader {
    /**
     * Set from the start of a fetch chain until CacheSaveCallback or clearCachedAd resets it;
     * while it is set, load returns at once.
     */
    var loading = false
    var cachedAd: AdResult? = null
    /**
     * Parsed only while empty, so later loads reuse these entries without reading storage again.
     */
    val adList = ArrayList<AdConfig>()
    /**
     * Both maps are keyed by ad type, filled by recordLocation and read back in reportRevenue.
     */
    val ipByType = HashMap<String, String>()
    val cityByType = HashMap<String, String>()
    var placement = ""
    var callback: AdCallback? = null

    fun load(placement: String, callback: AdCallback?){
        // Placement and callback are stored before any early return, so a call made during a
        // running load sends that load's result to the newer callback.
        this.placement = placement
        this.callback = callback
        // When canLoad refuses, nothing loads and the callback is never called.
        if (!AnalyticsHolder.canLoad(placement)) return
        if (loading) return

        // A cached ad that has not expired goes straight to the given callback; an expired one is
        // dropped and a fresh load starts.
        cachedAd?.let {
            if (!it.isExpired()) {
                callback?.onResult(it)
                return
            }
            clearCachedAd()
        }

        loading = true

        if (adList.isEmpty()) {
            // A missing placement key or bad JSON is swallowed. Entries added before the failure
            // stay, and an empty list falls through to the failure below.
            runCatching {
                // Falls back to the bundled configuration when nothing is stored.
                val config = MMKV.defaultMMKV().decodeString("rocket_ad_conf_1")?.takeIf { it.isNotEmpty() } ?: "{\n" +
                        "  \"rocket_open\": [\n" +
                        "    {\n" +
                        "      \"rocket_adsource\": \"admob\",\n" +
                        "      \"rocket_adid\": \"ca-app-pub-0000000000000000/0000000001\",\n" +
                        "      \"rocket_adtype\": \"kp\",\n" +
                        "      \"rocket_adsort\": 1\n" +
                        "    }\n" +
                        "  ],\n" +
                        "  \"rocket_home\": [\n" +
                        "    {\n" +
                        "      \"rocket_adsource\": \"admob\",\n" +
                        "      \"rocket_adid\": \"ca-app-pub-0000000000000000/0000000002\",\n" +
                        "      \"rocket_adtype\": \"ys\",\n" +
                        "      \"rocket_adsort\": 2\n" +
                        "    }\n" +
                        "  ],\n" +
                        "  \"rocket_result\": [\n" +
                        "    {\n" +
                        "      \"rocket_adsource\": \"admob\",\n" +
                        "      \"rocket_adid\": \"ca-app-pub-0000000000000000/0000000003\",\n" +
                        "      \"rocket_adtype\": \"ys\",\n" +
                        "      \"rocket_adsort\": 2\n" +
                        "    }\n" +
                        "  ],\n" +
                        "  \"rocket_connect\": [\n" +
                        "    {\n" +
                        "      \"rocket_adsource\": \"admob\",\n" +
                        "      \"rocket_adid\": \"ca-app-pub-0000000000000000/0000000004\",\n" +
                        "      \"rocket_adtype\": \"cp\",\n" +
                        "      \"rocket_adsort\": 2\n" +
                        "    }\n" +
                        "  ],\n" +
                        "  \"rocket_back\": [\n" +
                        "    {\n" +
                        "      \"rocket_adsource\": \"admob\",\n" +
                        "      \"rocket_adid\": \"ca-app-pub-0000000000000000/0000000005\",\n" +
                        "      \"rocket_adtype\": \"cp\",\n" +
                        "      \"rocket_adsort\": 2\n" +
                        "    }\n" +
                        "  ]\n" +
                        "}"
                val jsonArray = JSONObject(config).getJSONArray(placement)
                for (i in 0 until jsonArray.length()) {
                    val jsonObj = jsonArray.optJSONObject(i)
                    adList.add(
                        AdConfig(
                            jsonObj.optString("rocket_adsource"),
                            jsonObj.optString("rocket_adid"),
                            jsonObj.optString("rocket_adtype"),
                            jsonObj.optInt("rocket_adsort")
                        )
                    )
                }

                // Only admob entries survive; the comparator then orders them by descending sort
                // value, so sorts 1, 3, 2 become 3, 2, 1.
                adList.retainAll { it.source == "admob" }
                adList.sortWith(AdSortComparator())
            }
        }

        val cacheCallback = CacheSaveCallback(this)

        // With no usable entries the failure goes straight to the cache callback and skips the
        // retry step.
        if (adList.isEmpty()) {
            cacheCallback.onResult(AdResult(-1L, null))
        } else {
            // Mutable counter shared with RetryLoadCallback; starting at 1, it allows one extra
            // pass for the open placement.
            val retryState = Ref.IntRef()
            retryState.element =1
            loadAt(adList, 0, RetryLoadCallback(this, retryState, cacheCallback))
        }

    }

    fun deliver(result: AdResult) {
        callback?.onResult(result)
    }

    fun clearCachedAd() {
        loading = false
        cachedAd = null
    }

    /**
     * Passing null as the callback means the result is cached but reported to no one.
     */
    fun preload() {
        val cached = cachedAd
        if (cached == null || cached.isExpired()) {
            load(placement, null)
        }
    }

    fun getCity(): String {
        // Returns the text null when disconnected; otherwise it uses the fast server's city, or
        // the current server's city when the fast server's host is empty.
        if (!ConnectionManager.isConnected()) return "null"

        return if (ConnectionManager.fastServer.isHostEmpty()) ConnectionManager.currentServer.city
        else ConnectionManager.fastServer.city
    }

    fun getIp(): String {
        if (!ConnectionManager.isConnected()) return NetworkInfo.localIp

        return if (ConnectionManager.fastServer.isHostEmpty()) ConnectionManager.currentServer.host
        else ConnectionManager.fastServer.host
    }


    abstract fun fetchAd(adBean: AdConfig, callback: AdCallback)

    /**
     * Failures carry -1 where successes, below, carry the current time in milliseconds.
     */
    fun failCallback(callback: AdCallback) {
        callback.onResult(AdResult(-1L, null))
    }

    fun successCallback(callback: AdCallback, ad: Any?) {
        callback.onResult(AdResult(System.currentTimeMillis(), ad))
    }

    // Tries the entries from [index] on, moving to the next one whenever a load comes back empty.
    fun loadAt(ads: ArrayList<AdConfig>, index: Int, callback: AdCallback) {
        // An ad ends the chain at once; each empty result adds one recursive call, so n entries
        // cost at most n fetches per pass.
        val next: AdCallback = object : AdCallback {
            override fun onResult(baseAdBean: AdResult) {
                if (baseAdBean.ad != null) {
                    callback.onResult(baseAdBean)
                } else {
                    loadAt(ads, index + 1, callback)
                }
            }
        }

        // Past the end of the list getOrNull gives null, so the chain reports a -1 failure and
        // returns without calling fetchAd.
        fetchAd(ads.getOrNull(index) ?: run {
            callback.onResult(AdResult(-1L, null))
            return
        }, next)
    }

    fun recordLocation(adType: String) {
        ipByType[adType] = getIp()
        cityByType[adType] = getCity()
    }

    fun reportRevenue(type: String, value: AdValue, response: ResponseInfo?, adBean: AdConfig) {
        val bundle = Bundle()
        bundle.putLong("value", value.valueMicros)
        AnalyticsClient.logEvent("rocket_imp_rev", bundle)
        val micros = value.valueMicros
        val purchaseLogger = AnalyticsClient.purchaseLogger
        if (purchaseLogger != null) {
            // Revenue arrives in micros of USD.
            val amount = BigDecimal((micros / 1E6).toString())
            val currency = Currency.getInstance("USD")
            purchaseLogger.logPurchase(amount, currency)
        }
        // The upload runs in GlobalScope, apart from any caller; a type never passed to
        // recordLocation sends null as its city and an empty ip.
        GlobalScope.launch {
            AdEventUploadJob(
                cityByType[type] ?: "null",
                getCity(),
                value,
                response,
                adBean,
                type,
                ipByType[type] ?: "",
                getIp()
            ).upload()
        }
    }
}
