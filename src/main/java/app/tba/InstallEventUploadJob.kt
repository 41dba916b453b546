/*
 * Sends the install event. It builds the common payload and adds an install body under "topeka"
 * with the OS release, the WebView user agent, first-install and last-update times, and
 * install-referrer details. It then uploads with true as the second flag. It runs synchronously on
 * the caller's thread, and InstallReferrerListener calls it from a coroutine.
 */
package app.tba

import android.os.Build
import android.webkit.WebSettings
import com.android.installreferrer.api.ReferrerDetails
import app.AppContextHolder
import org.json.JSONObject
import analytics.AnalyticsClient

object InstallEventUploadJob {
    fun upload(response: ReferrerDetails?) {
        val payload = TbaPayloadBuilder.buildPayload()
        val body = JSONObject()
        body.put("symbol", "build/${Build.VERSION.RELEASE}")
        body.put("cagey", WebSettings.getDefaultUserAgent(AppContextHolder.app()))
        body.put("dwell", "dearborn")
        // If package info cannot be read, the current time in milliseconds is used instead.
        var installTime = try {
            AppContextHolder.app().packageManager.getPackageInfo(
                AppContextHolder.app().packageName,
                0
            ).firstInstallTime
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
        body.put("backwash", installTime)
        // The same variable is reused for the last-update time after the install time has been
        // written.
        installTime = try {
            AppContextHolder.app().packageManager.getPackageInfo(
                AppContextHolder.app().packageName,
                0
            ).lastUpdateTime
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
        body.put("buckaroo", installTime)
        // A null referrer fills every referrer field with "" or 0, so the body always has the same
        // keys.
        if (response == null) {
            body.put("symphony", "")
            body.put("perusal", "")
            body.put("type", 0)
            body.put("mirage", 0)
            body.put("votive", 0)
            body.put("faulkner", 0)
        } else {
            body.put("symphony", response.installReferrer)
            body.put("perusal", response.installVersion)
            // These referrer timestamps are in seconds, unlike the millisecond package times
            // above.
            body.put("type", response.referrerClickTimestampSeconds)
            body.put("mirage", response.installBeginTimestampSeconds)
            body.put("votive", response.referrerClickTimestampServerSeconds)
            body.put("faulkner", response.installBeginTimestampServerSeconds)
        }
        payload.put("topeka", body)
        AnalyticsClient.upload(payload, true)
    }
}
