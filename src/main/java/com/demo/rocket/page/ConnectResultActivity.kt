/*
 * Shows the result of a connect or disconnect, taking the "conn" flag and the "count" seconds from
 * the intent. It fills the title, image, elapsed time and the country of
 * ConnectionManager.connectedServer. As a TimeListener, setTime writes any time string it is given
 * into the same text view. A native ad helper is created lazily, refreshed in each onResume, and
 * then detached and destroyed in onDestroy.
 */
package com.demo.rocket.page

import k4.NativeAdHelper
import android.widget.ImageView
import android.widget.TextView
import base.BaseActivity
import callback.TimeListener
import app.listener.ActivityClickListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.rocketapp.supertool.R
import resultad.ResultSessionConfig
import servers.ConnectionManager
import util.AnalyticsTracker
import util.ClickListenerFactory
import util.FlagResolver
import util.VpnStateManager

class ConnectResultActivity : BaseActivity(R.layout.avtivity_connect_result), TimeListener {
    private val resultAd by lazy {
        NativeAdHelper(
            adType = "rocket_result",
            adManager = ResultSessionConfig
        )
    }
    /**
     * Set in initViews and read again in onDestroy to decide whether to call track a second time.
     */
    private var connected = false
    override fun setTime(time: String) {
        findViewById<TextView>(R.id.time_text).text = time
    }

    override fun initViews() {
        findViewById<MediaView>(R.id.ad_media_view).outlineProvider =
            ClickListenerFactory(6)
        connected = intent.getBooleanExtra("conn", false)
        // Defaults to 0 when the extra is missing, which shows as 00:00:00.
        val count = intent.getLongExtra("count", 0)
        if (connected) {
            showResult("Connect Success",R.drawable.result1,count)
            VpnStateManager.track(this)
        }else{
            // The count is formatted here as well, but the lines below overwrite the time text.
            showResult("Disconnect Success",R.drawable.result2,count)
            // The disconnect result shows the seconds VpnStateManager counted for the connection
            // that just ended.
            findViewById<TextView>(R.id.time_text).text =
                VpnStateManager.formatDuration(VpnStateManager.elapsedSeconds)
        }
        findViewById<ImageView>(R.id.back).setOnClickListener(ActivityClickListener(this))
    }

    /**
     * Splits count seconds into hours, minutes and seconds, and pads each part below 10 with a
     * leading zero. For example, 3725 gives 1 hour, leaves 125, then 2 minutes and 5 seconds,
     * shown as "01:02:05".
     */
    private fun showResult(title:String,imgId:Int,count:Long){
        findViewById<TextView>(R.id.title_text).text = title
        findViewById<ImageView>(R.id.conn_result_img).setImageResource(imgId)
        var start = count
        var time = ""
        var hour = 0L
        var minute= 0L
        var second = 0L

        // Hours are not capped, so 360000 seconds shows as "100:00:00".
        hour = start/(60*60)
        start -= hour*60*60
        minute = start/60
        second = start%60

        if(hour<10){
            time = "0"+"$hour"+":"
        }else{
            time = time + hour+":"
        }

        if (minute<10){
            time = time +"0"+  minute+":"
        }else{
            time = time + minute+":"
        }

        if(second<10){
            time = time+"0"+second
        }else{
            time +=second
        }
        findViewById<TextView>(R.id.time_text).text = time


        // The country comes from the current connected server, not from the intent, in both
        // outcomes.
        var connectedServer = ConnectionManager.connectedServer
        findViewById<TextView>(R.id.country_name_text).text = connectedServer.country
        findViewById<ImageView>(R.id.icon_country_img).setImageResource(
            FlagResolver.resolve(connectedServer.country))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading resultAd here creates the helper if onResume never ran, so detaching the
        // callback and destroying the ad always have an object to act on.
        val holder = resultAd
        holder.adManager.loader?.callback = null
        (holder.adData as? NativeAd)?.destroy()
        if (connected){
            VpnStateManager.track(this)
        }
        // Logged on every destroy, whatever the connection state.
        AnalyticsTracker.trackEvent("rocket_result", true)
    }

    override fun onResume() {
        super.onResume()
        resultAd.onResume(this@ConnectResultActivity)
    }
}
