/*
 * Read-only helpers that pull device identity, locale and app version from Android and Java for
 * the payload fields.
 */
package app.tba

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import java.util.Locale

object DeviceUtil {
    fun getAndroidId(context: Context): String {
        return try {
            val androidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // One specific id value is reported as "", and any lookup exception also yields "", so
            // this helper never throws.
            if (androidId == "9774d56d682e549c") "" else androidId
        } catch (e: Exception) {
            ""
        }
    }

    fun getLocaleTag(): String {
        val loc = Locale.getDefault()
        // Example: English in the United States gives "en_US"; a locale with no country gives
        // "en_".
        return "${loc.language}_${loc.country}"
    }

    fun getCountryCode(): String {
        return Locale.getDefault().country
    }

    fun getAppVersionName(context: Context): String? {
        val pm = context.packageManager
        // Unlike the other helpers, this one catches nothing, so a lookup failure propagates to
        // the caller.
        return pm.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName
    }
}
