/*
 * Main screen of the VPN app: a tap connects or disconnects, and each finished change may show an
 * interstitial before ConnectResultActivity opens. initViews hands this screen, an ads switch and
 * a state listener to ConnectionManager and binds the Shadowsocks service; onDestroy undoes all
 * four. A connect first launches the VPN permission request, and a disconnect calls stopConnection
 * directly. clickable stays false from the tap until showConnectResult, or retryConnect's
 * no-server branch, resets it.
 */
package com.demo.rocket.page

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.installation.StateDispatchTask
import app.listener.ActivityResultHandler
import app.listener.HomeActionClickListener
import app.listener.HomeClickListener
import app.listener.HomeDialogClickListener
import base.BaseActivity
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.utils.StartService
import com.rocketapp.supertool.R
import connectad.ConnectAdManager
import homead.HomeAdManager
import k4.AdPlacement
import k4.NativeAdHelper
import k4.ShowAdAction
import servers.ConnectionManager
import servers.ServerRepository
import servers.startConnection
import servers.stopConnection
import util.FlagResolver
import util.VpnStateManager

class HomeActivity : BaseActivity(R.layout.activity_home) {
    /**
     * False while a connect or disconnect is under way; the server list and settings wait for it.
     */
    @JvmField
    var clickable = true

    /**
     * Set when the VPN permission is asked for a connect; the permission result runs it once.
     */
    @JvmField
    var retryPending = false

    /**
     * True from the moment handleConnectedState shows its dialog until that dialog is dismissed in
     * any way.
     */
    @JvmField
    var dialogShown = false

    /**
     * Each id is looked up with findViewById only once; later calls return the cached view.
     */
    private val viewCache = HashMap<Int, View>()

    // Result false means the VPN permission is granted.
    private val vpnRequest = registerForActivityResult(StartService(), ActivityResultHandler(this))

    private val homeAd by lazy { NativeAdHelper("rocket_home", HomeAdManager) }

    private val connectAd by lazy { AdPlacement("rocket_connect", ConnectAdManager) { } }

    // Set when a new server was chosen while connected: the Stopped that follows connects again.
    private var switchingServer = false

    override fun initViews() {
        // Starts loading early, so an ad can already be in hand when the first result is shown.
        connectAd.requestAd()
        ConnectionManager.homeActivity = this
        ConnectionManager.adsEnabled = true
        // The state found on binding only sets the views; it opens no result screen.
        ConnectionManager.stateListener = object : ConnectionManager.StateListener {
            override fun onStateReceived(state: BaseService.State) {
                runOnUiThread(StateDispatchTask(this@HomeActivity, false))
            }
        }
        // Binds with ConnectionManager as the connection callback; onDestroy unbinds through
        // disconnect.
        ConnectionManager.shadowsocksConnection.connect(this, ConnectionManager)

        findCachedViewById(R.id.connect_layout).setOnClickListener(HomeClickListener(this, 0))
        findCachedViewById(R.id.set_img).setOnClickListener(HomeClickListener(this, 1))
        findCachedViewById(R.id.server_layout).setOnClickListener(HomeActionClickListener(this, 0))
        findCachedViewById(R.id.huojian_lottie_img).setOnClickListener(HomeActionClickListener(this, 1))
        updateCountryUi()

        // An autoConnect extra starts a connect as soon as the views are ready.
        if (intent.getBooleanExtra("autoConnect", false)) {
            switchConnection(false)
        }
    }

    fun findCachedViewById(id: Int): View = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * isConnected picks the direction: true stops the service, and false asks for the VPN
     * permission first. While clickable is false, every call returns at once, so double taps start
     * nothing.
     */
    fun switchConnection(isConnected: Boolean) {
        if (!clickable) return
        clickable = false
        // Refills the interstitial only when none is loaded, so one can be ready for the result.
        if (connectAd.loadedAd == null) connectAd.requestAd()
        if (isConnected) {
            stopConnection()
        } else {
            // Set before launching, so the permission result can tell that a connect is waiting.
            retryPending = true
            vpnRequest.launch(null)
        }
    }

    fun retryConnect() {
        // With no server to start no state change comes back, so the screen takes taps again here.
        if (ConnectionManager.fastServer.isHostEmpty() && ServerRepository.servers.isEmpty()) {
            clickable = true
            Toast.makeText(this, "Connected fail", Toast.LENGTH_LONG).show()
            return
        }
        startConnection()
    }

    /**
     * Taps are re-enabled first, even when showResult is false and nothing else happens.
     */
    fun showConnectResult(connected: Boolean, showResult: Boolean) {
        clickable = true
        // A disconnect result shows the seconds VpnStateManager counted for the connection.
        val count = if (connected) 0L else VpnStateManager.elapsedSeconds
        if (!showResult) return
        // After a server change while connected, the stop's result opens no screen and instead
        // starts a connect to the new server.
        if (!connected && switchingServer) {
            switchingServer = false
            switchConnection(false)
            return
        }
        val ad = connectAd.loadedAd
        // With no loaded ad, or when canShow refuses, the result screen opens at once.
        if (ad != null && connectAd.canShow(this)) {
            // The result screen opens when the ad is closed.
            connectAd.showLoadedAd(this, ad, ShowAdAction(connectAd) { openResult(connected, count) })
        } else {
            openResult(connected, count)
        }
    }

    /**
     * Example: a disconnect after 90 counted seconds sends conn false and count 90, while a
     * connect always sends count 0.
     */
    private fun openResult(connected: Boolean, count: Long) {
        startActivity(Intent(this, ConnectResultActivity::class.java).apply {
            putExtra("conn", connected)
            putExtra("count", count)
        })
    }

    fun updateCountryUi() {
        val server = ConnectionManager.fastServer
        (findCachedViewById(R.id.server_name_text) as TextView).text = server.country
        (findCachedViewById(R.id.server_icon_img) as ImageView).setImageResource(FlagResolver.resolve(server.country))
    }

    fun handleConnectedState() {
        dialogShown = true
        AlertDialog.Builder(this)
            .setMessage("The VPN is connected.")
            .setPositiveButton("OK", null)
            .setOnDismissListener { dialogShown = false }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 300 is the server list; RESULT_OK means a server was chosen.
        if (requestCode != 300 || resultCode != RESULT_OK) return
        updateCountryUi()
        // When connected, this marks the switch and stops, and the stop's result then reconnects.
        // Otherwise it connects right away.
        if (ConnectionManager.isConnected()) {
            switchingServer = true
            switchConnection(true)
        } else {
            switchConnection(false)
        }
    }

    override fun onResume() {
        super.onResume()
        homeAd.onResume(this)
    }

    /**
     * Back opens a confirmation dialog instead of closing; only the Exit button's listener acts.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setMessage("Do you want to exit?")
            .setPositiveButton("Exit", HomeDialogClickListener(this))
            .setNegativeButton("Cancel", null)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every reference ConnectionManager holds to this screen, so the singleton keeps no
        // destroyed activity.
        ConnectionManager.stateListener = null
        ConnectionManager.homeActivity = null
        ConnectionManager.adsEnabled = false
        ConnectionManager.shadowsocksConnection.disconnect(this)
    }
}
