/*
 * Builds the common payload that every event starts from. It has four nested objects: "dee"
 * (advertising id, OS, package, locale), "badland" (maker, country, brand, version, Android id),
 * "saunders" (time, model, hashed Android id, client value, network type) and "holyoke" (UTC
 * offset, operator, random UUID). Each call returns a new object, and callers add their event
 * fields on top.
 */
package app.tba

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.AppContextHolder
import org.json.JSONObject
import analytics.AnalyticsClient
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TimeZone
import java.util.UUID

object TbaPayloadBuilder {
    fun buildPayload(): JSONObject {
        val payload = JSONObject()

        val device = JSONObject()
        // AdvertisingIdClient blocks and throws when called on the main thread; any such failure
        // yields "" instead of breaking the payload.
        val adId = try {
            AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.app()).id
        } catch (e: Exception) {
            ""
        }
        device.put("cowry", adId)
        device.put("tenor", Build.VERSION.RELEASE)
        device.put("afforest", AppContextHolder.app().packageName)
        device.put("first", DeviceUtil.getLocaleTag())
        device.put("first", DeviceUtil.getLocaleTag())
        payload.put("dee", device)

        val phone = JSONObject()
        phone.put("tart", Build.MANUFACTURER)
        phone.put("quite", DeviceUtil.getCountryCode())
        phone.put("alfonso", Build.BRAND)
        // getAppVersionName catches nothing, so its failure propagates out of buildPayload.
        phone.put("nominate", DeviceUtil.getAppVersionName(AppContextHolder.app()))
        phone.put("shriek", DeviceUtil.getAndroidId(AppContextHolder.app()))
        payload.put("badland", phone)

        val user = JSONObject()
        user.put("shale", System.currentTimeMillis())
        user.put("nursery", Build.MODEL)
        val androidId = DeviceUtil.getAndroidId(AppContextHolder.app())
        user.put(
            "triode",
            try {
                // Hex-encodes the 16-byte MD5 digest into 32 lowercase characters. Negative bytes
                // are shifted into 0..255, and values below 16 get a leading zero: byte -1 becomes
                // 255, "ff", and 10 becomes "0a".
                val digest = MessageDigest.getInstance("MD5")
                digest.update(androidId.toByteArray())
                val hash = digest.digest()
                var byteValue = 0
                val hex = StringBuffer("")
                for (n in hash.indices) {
                    byteValue = hash[n].toInt()
                    if (byteValue < 0) byteValue += 256
                    if (byteValue < 16) hex.append("0")
                    hex.append(Integer.toHexString(byteValue))
                }
                hex.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                androidId
            }
        )
        user.put("bombard", "innuendo")
        user.put("buckley", AnalyticsClient.buckleyValue)
        user.put(
            "meant",
            try {
                val manager = AppContextHolder.app().getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                // Only a connected Wi-Fi or mobile network is named; any other type, no network or
                // any exception reports "no".
                val info = manager.activeNetworkInfo
                if (info == null || !info.isConnected) {
                    "no"
                } else {
                    if (info.type == ConnectivityManager.TYPE_WIFI) {
                        "wifi"
                    } else {
                        if (info.type == ConnectivityManager.TYPE_MOBILE) {
                            "mobile"
                        } else {
                            "no"
                        }
                    }
                }
            } catch (exception: Exception) {
                "no"
            }
        )
        payload.put("saunders", user)

        val system = JSONObject()
        // Raw offset in whole hours, truncated toward zero and ignoring daylight saving: +5:30
        // (19800000 ms) gives 5, and -3:30 gives -3.
        system.put("appleby",  TimeZone.getDefault().rawOffset / 3600 / 1000)
        system.put(
            "precinct",
            try {
                val manager = AppContextHolder.app().getSystemService(
                    Context.TELEPHONY_SERVICE
                ) as TelephonyManager
                // The operator's MCC+MNC string; any exception gives "".
                manager.networkOperator
            } catch (exception: Exception) {
                ""
            }
        )
        // A new random UUID per payload, so the two uploads for one ad impression carry different
        // ids.
        system.put("stimulus", UUID.randomUUID().toString())
        payload.put("holyoke", system)
        return payload
    }
}
