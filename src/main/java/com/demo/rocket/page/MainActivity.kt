/*
 * Splash screen that starts the app's background work and then hands control to HomeActivity.
 * initViews sends the server-list request while ServerRepository.requested is unset and starts an
 * install-referrer lookup when no referrer is stored. On a cold start it then runs a countdown;
 * otherwise it preloads ads directly. Meanwhile a 10-second animator drives the progress display.
 * openNextScreen, which the open-ad placement's lambda also calls, chooses the autoConnect extra
 * and finishes this activity. The lifecycle callbacks pause, resume and finally tear down the
 * animator and the ad placement.
 */
package com.demo.rocket.page

import android.animation.ValueAnimator
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import android.view.animation.LinearInterpolator
import androidx.lifecycle.coroutineScope
import com.android.installreferrer.api.InstallReferrerClient
import com.lzy.okgo.OkGo
import com.rocketapp.supertool.R
import com.tencent.mmkv.MMKV
import app.AppContextHolder
import app.listener.CountDownCoroutine
import app.listener.CountDownFinishAction
import app.listener.MainCountDownStarter
import app.listener.ProgressAnimatorListener
import app.listener.SetResultLambda
import analytics.AnalyticsHolder
import k4.AdPlacement
import connectad.ConnectAdLoader
import connectad.ConnectAdManager
import homead.HomeAdLoader
import homead.HomeAdManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import openad.OpenAdLoader
import openad.OpenAdManager
import resultad.ResultAdLoader
import resultad.ResultSessionConfig
import base.BaseActivity
import servers.ConnectionManager
import servers.ServerRepository
import util.AnalyticsTracker
import util.ReferrerStateListener
import util.RegionUtil
import util.ServerListCallback
import java.util.Locale
import java.util.Random

class MainActivity : BaseActivity(R.layout.activity_main) {

    /**
     * Assigned at the end of initViews. onPause, onResume and onDestroy read it, so they throw
     * UninitializedPropertyAccessException if initViews has not run.
     */
    lateinit var animator: ValueAnimator

    /**
     * Built on the first getOpenAd call. The lambda handed to the placement calls openNextScreen.
     */
    val openAdLazy = lazy {
        AdPlacement("rocket_open", OpenAdManager) {
            openNextScreen()
        }
    }

    override fun initViews() {

        // Only a true value can be overwritten, so once false it stays false. A missing "cold"
        // extra keeps it true.
        if (AnalyticsHolder.isColdStart) {
            AnalyticsHolder.isColdStart = intent.getBooleanExtra("cold", true)
        }

        // Chỉ gửi yêu cầu máy chủ một lần
        if (!ServerRepository.requested) {
            // Set before the request goes out, so a repeated initViews skips the request even
            // while the first one is still in flight.
            ServerRepository.requested = true
            val request = OkGo.get<String>("https://api.vpn-list.example/son/sqnd/")
                .headers("APQM", Locale.getDefault().country)
                .headers("QOKS", AppContextHolder.getContext().packageName)
            val context = AppContextHolder.getContext()
            // Any exception while reading the ID sends an empty QNS header instead.
            val androidId = try {
                val id: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                // Bỏ qua ANDROID_ID cố định 9774d56d682e549c
                if (id == "9774d56d682e549c") "" else id
            } catch (e: Exception) {
                ""
            }
            request.headers("QNS", androidId).execute(ServerListCallback())
        }
        AnalyticsTracker.events.clear()

        // Lấy dữ liệu của InstallReferrerClient
        if (MMKV.defaultMMKV().decodeString("referrer_rocket").isNullOrEmpty()) {
            val referrerClient = InstallReferrerClient.newBuilder(AppContextHolder.getContext()).build()
            referrerClient.startConnection(ReferrerStateListener(referrerClient))
        }

        if (AnalyticsHolder.isColdStart && !AnalyticsHolder.splashDisabled) {
            // Chạy đếm ngược trong lifecycle scope
            val scopeRef = Ref.ObjectRef<CoroutineScope>()
            val setResult = SetResultLambda(scopeRef)
            val onFinish = MainCountDownStarter(this@MainActivity)
            val onTick = CountDownFinishAction(scopeRef, this@MainActivity)
            // Runs in the lifecycle scope, so the countdown is cancelled when the activity is
            // destroyed.
            lifecycle.coroutineScope.launch { CountDownCoroutine(4, setResult, onFinish, onTick).run(this) }
        } else {
            // Warm starts, and cold starts with the splash disabled, skip the countdown and begin
            // loading ads at once.
            preloadAds()
        }

        // Counts from 0 to 100 linearly over 10000 ms, which is one step per 100 ms. For example,
        // at 5000 ms the listener sees 50.
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.duration = 10000
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener(
            ProgressAnimatorListener(this@MainActivity)
        )

            valueAnimator.start()

            animator = valueAnimator
    }

    /**
     * Mở HomeActivity, quyết định có tự động kết nối hay không
     */
    fun openNextScreen() {
        // Outside allowed regions, and with no country-filter match, this goes straight to
        // HomeActivity with autoConnect false and returns, skipping the random draw.
        if (!RegionUtil.isAllowed() && !AnalyticsHolder.countryFilter.matches(RegionUtil.countryCode())) {
            startActivity(Intent(this, HomeActivity::class.java).apply {
                putExtra("autoConnect", false)
            })
            this@MainActivity.finish()
            return
        }
        // Lấy mã trọng điểm, xác định có kích hoạt quy tắc hay không, nếu kích hoạt tự động kết nối
        val cold = AnalyticsHolder.isColdStart
        // Reset first, so the flag stays false whenever the mode check below fails.
        AnalyticsHolder.autoConnect = false
        // Parsed as (cold && mode "1") || mode "2". Mode "2" applies on every start; mode "1"
        // applies only on a cold start.
        if (cold && AnalyticsHolder.autoConnectMode == "1" || AnalyticsHolder.autoConnectMode == "2") {
            // The draw is 0..99. With a percent of 30 the check passes for draws 0..30, which is
            // 31 of 100. A non-numeric percent stays 0 and passes only on a draw of 0.
            val nextInt = Random().nextInt(100)
            var percent = 0

            try {
                percent = AnalyticsHolder.autoConnectPercent.toInt()
            } catch (e: Exception) {
                // giữ 0 nếu không phải số
            }

            AnalyticsHolder.autoConnect = percent >= nextInt
        }

        // An existing connection overrides the draw and sends autoConnect false.
        val autoConnect = AnalyticsHolder.autoConnect && !ConnectionManager.isConnected()

        startActivity(Intent(this, HomeActivity::class.java).apply {
            putExtra("autoConnect", autoConnect)
        })
        this@MainActivity.finish()
    }

    fun getOpenAd(): AdPlacement {
        return openAdLazy.value
    }

    /**
     * Khởi tạo các thực thể ad trước
     */
    fun preloadAds() {
        // Each loader is created only when absent, so repeated calls reuse it, but load runs on
        // every call with that placement's key.
        if (OpenAdManager.loader == null) {
            OpenAdManager.loader = OpenAdLoader()
        }
        OpenAdManager.loader?.load("rocket_open", null)

        if (HomeAdManager.loader == null) {
            HomeAdManager.loader = HomeAdLoader()
        }

        HomeAdManager.loader?.load("rocket_home", null)

        if (ResultSessionConfig.loader == null) {
            ResultSessionConfig.loader = ResultAdLoader()
        }

        ResultSessionConfig.loader?.load("rocket_result", null)

        if (ConnectAdManager.loader == null) {
            ConnectAdManager.loader = ConnectAdLoader()
        }

        ConnectAdManager.loader?.load("rocket_connect", null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁时自动释放
        getOpenAd().release()
        // Removing the update listeners drops ProgressAnimatorListener's reference to this
        // activity before the animator is cancelled.
        animator.removeAllUpdateListeners()
        animator.cancel()
    }


    override fun onPause() {
        super.onPause()
        animator.pause()
    }

    override fun onResume() {
        super.onResume()
        animator.let {
            // Resumes only an animator that onPause paused.
            if (it.isPaused) {
                it.resume()

            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The back key is consumed so it cannot leave the splash screen. Other keys return
            // false without calling super.
            KeyEvent.KEYCODE_BACK -> {
                return true
            }
        }
        return false
    }
}
