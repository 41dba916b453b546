/*
 * Sets up app-wide state when the application starts. It stores the application in
 * AppContextHolder and initializes Core in every process, then returns early outside the main
 * process. In the main process it initializes Firebase, ads and MMKV, and fetches remote config.
 * It then starts two flows, geolocation and install tracking, that each need the country: each
 * runs its callback at once when GeoInfo.countryCode is already set, or otherwise after an IP
 * lookup request answered through GeoResponseHandler.
 */
package com.demo.rocket

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.webkit.WebSettings
import app.AppContextHolder
import com.demo.rocket.page.HomeActivity
import com.github.shadowsocks.Core
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lzy.okgo.OkGo
import com.tencent.mmkv.MMKV
import config.RemoteConfigListener
import app.tba.InstallTrackingStarter
import util.GeoCallback
import util.GeoInfo
import util.GeoResponseHandler
import util.LifecycleWatcher

class Rocket:Application() {
    override fun onCreate() {
        super.onCreate()
        // Set first so later code, such as the User-Agent lookup below, can reach the application
        // through the holder.
        AppContextHolder.application = this

        // Runs before the process check, so every process of the app initializes Core, not only
        // the main one.
        Core.init(this, HomeActivity::class)

        // The SDKs below are only set up in the main process
        if (packageName != getProcessName(this)) {
            return
        }
        FirebaseApp.initializeApp(this)

        MobileAds.initialize(this)
        MMKV.initialize(this)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Activation happens asynchronously; the listener receives the same instance that was
        // fetched.
        remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigListener(remoteConfig, 0))

        // Look up the country by IP unless it is already known
        val geoCallback = GeoCallback
        if (GeoInfo.countryCode.length > 0) {
            geoCallback.invoke()
        } else {
            OkGo.get<String>("https://ipapi.co/json")
                .headers("User-Agent", WebSettings.getDefaultUserAgent(AppContextHolder.application))
                .execute(GeoResponseHandler(geoCallback))
        }
        registerActivityLifecycleCallbacks(LifecycleWatcher)
        // Install tracking makes its own country check; when the country is still unknown it sends
        // its own request and handler, apart from the geolocation flow above.
        val trackingCallback = InstallTrackingStarter
        if (GeoInfo.countryCode.length > 0) {
            trackingCallback.invoke()
        } else {
            OkGo.get<String>("https://ipapi.co/json")
                .headers("User-Agent", WebSettings.getDefaultUserAgent(AppContextHolder.application))
                .execute(GeoResponseHandler(trackingCallback))
        }
    }

    /**
     * Scans the running processes for the one whose pid matches this one. The result stays an
     * empty string when none matches, and onCreate then treats the process as not the main one.
     */
    private fun getProcessName(context: Context): String? {
        var processName: String? = ""
        val manager = context.applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = manager.runningAppProcesses
        val iterator = runningAppProcesses.iterator()
        while (iterator.hasNext()) {
            val process = iterator.next()
            if (process.pid == Process.myPid()) {
                processName = process.processName
            }
        }
        return processName
    }
}
