/*
 * Tracks the VPN service state reported through the Shadowsocks connection callback and reacts to
 * each transition. Both stateChanged and onServiceConnected record the state through setState,
 * which also copies fastServer into connectedServer on Connected. On Connected, stateChanged
 * reports analytics, notifies VpnStateManager and, when ads are allowed, clears and reloads every
 * ad placement. On Stopped, it cancels the VpnStateManager job. All fields are process-wide
 * singleton state, and the hooks for homeActivity and stateListener are silently skipped while
 * those fields are null.
 */
package servers

import analytics.AnalyticsClient
import analytics.AnalyticsHolder
import app.installation.StateDispatchTask
import backad.BackSessionConfig
import com.demo.rocket.page.HomeActivity
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import connectad.ConnectAdLoader
import connectad.ConnectAdManager
import homead.HomeAdLoader
import homead.HomeAdManager
import openad.OpenAdLoader
import openad.OpenAdManager
import resultad.ResultAdLoader
import resultad.ResultSessionConfig
import util.VpnStateManager

object ConnectionManager : ShadowsocksConnection.Callback {
    val shadowsocksConnection = ShadowsocksConnection(true)
    var currentState: BaseService.State = BaseService.State.Idle
    var stateListener: StateListener? = null
    var homeActivity: HomeActivity? = null
    /**
     * All three start with an empty host, port 0 and only a country label, and only fastServer
     * feeds connectedServer.
     */
    var fastServer: ServerProfile = ServerProfile(country = "Super Fast Server")
    var currentServer: ServerProfile = ServerProfile(country = "Super Fast Server")
    var connectedServer: ServerProfile = ServerProfile(country = "Super Fast Server")
    var adsEnabled = false

    interface StateListener {
        fun onStateReceived(state: BaseService.State)
    }

    /**
     * Only delegates to setState.
     */
    fun updateState(state: BaseService.State) {
        setState(state)
    }

    fun isConnected(): Boolean {
        return currentState == BaseService.State.Connected
    }

    fun setState(state: BaseService.State) {
        currentState = state
        if (state == BaseService.State.Connected)
            // The value recorded is whatever fastServer holds at the moment of connecting, not
            // currentServer.
            connectedServer = fastServer
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        // The state is stored first, so isConnected() already reflects it for everything below.
        setState(state)
        if (state == BaseService.State.Connected) {
            AnalyticsClient.trackServerConnectedEventChanges(true)
            VpnStateManager.onConnected()
            // Both flags must be true; otherwise the ads cached before connecting stay in place.
            if (adsEnabled && AnalyticsHolder.canLoadAds) {
                // Drop the current ads and reload every placement
                OpenAdManager.loader?.clearCachedAd()
                HomeAdManager.loader?.clearCachedAd()
                ConnectAdManager.loader?.clearCachedAd()
                ResultSessionConfig.loader?.clearCachedAd()
                BackSessionConfig.clear()

                // Each loader is created only when missing, so on the first connect the
                // clearCachedAd calls above did nothing for it.
                if (OpenAdManager.loader == null) OpenAdManager.loader = OpenAdLoader()
                OpenAdManager.loader?.load("rocket_open", null)

                if (HomeAdManager.loader == null) HomeAdManager.loader = HomeAdLoader()
                HomeAdManager.loader?.load("rocket_home", null)

                if (ResultSessionConfig.loader == null) ResultSessionConfig.loader = ResultAdLoader()
                ResultSessionConfig.loader?.load("rocket_result", null)

                if (ConnectAdManager.loader == null) ConnectAdManager.loader = ConnectAdLoader()
                ConnectAdManager.loader?.load("rocket_connect", null)

                BackSessionConfig.requestAd("rocket_back")
            }
        }

        if (state == BaseService.State.Stopped) {
            AnalyticsClient.trackServerConnectedEventChanges(false)
            // The job is only cancelled on Stopped; other states leave it running.
            VpnStateManager.job?.cancel()
            VpnStateManager.job = null
        }
        // This runs for every state, not just Connected and Stopped.
        homeActivity?.let { it.runOnUiThread(StateDispatchTask(it, true)) }
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        // The service's int state is used as an index into State.values(), so it must lie within
        // that array's range.
        setState(BaseService.State.values()[service.state])

        // The service is already connected and running
        if (currentState == BaseService.State.Connected)
            VpnStateManager.onConnected()

        // Unlike stateChanged, this path notifies stateListener rather than homeActivity, and it
        // neither reloads ads nor sends analytics.
        stateListener?.onStateReceived(currentState)
    }

    override fun onBinderDied() {
        // Disconnecting needs the activity as context, so nothing is done while homeActivity is
        // null.
        homeActivity?.let { shadowsocksConnection.disconnect(it) }
    }
}
