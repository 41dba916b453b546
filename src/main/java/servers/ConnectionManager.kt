package servers

import com.demo.rocket.page.HomeActivity
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import j4.AnalyticsHolder
import m4.BackSessionConfig
import n4.ConnectAd
import n4.ConnectAdObject
import o4.HomeAd
import o4.HomeAdObject
import p4.OpenAd
import p4.OpenAdObject
import q4.ResultAd
import q4.ResultAdObject
import y4.AnalyticsClient
import y4.VpnStateManager

object ConnectionManager : ShadowsocksConnection.Callback {
    val shadowsocksConnection = ShadowsocksConnection(true)
    var currentState: BaseService.State = BaseService.State.Idle
    var stateListener: StateListener? = null
    var homeActivity: HomeActivity? = null
    var fastServer: ServerProfile = ServerProfile(country = "Super Fast Server")
    var currentServer: ServerProfile = ServerProfile(country = "Super Fast Server")
    var connectedServer: ServerProfile = ServerProfile(country = "Super Fast Server")
    var adsEnabled = false

    interface StateListener {
        fun onStateReceived(state: BaseService.State)
    }

    fun updateState(state: BaseService.State) {
        setState(state)
    }

    fun isConnected(): Boolean {
        return currentState == BaseService.State.Connected
    }

    /**
     * Every switch to Connected records fastServer as connectedServer, even when a random
     * currentServer was started instead.
     */
    fun setState(state: BaseService.State) {
        currentState = state
        if (state == BaseService.State.Connected)
            connectedServer = fastServer
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        setState(state)
        if (state == BaseService.State.Connected) {
            AnalyticsClient.trackServerConnectedEventChanges(true)
            if (adsEnabled && AnalyticsHolder.canLoadAds) {
                // Drop the current ads and reload every placement
                OpenAd.adObj?.release()
                HomeAd.adObj?.release()
                ConnectAd.adObj?.release()
                ResultAd.adObj?.release()
                BackSessionConfig.clear()

                if (OpenAd.adObj == null) OpenAd.adObj = OpenAdObject()
                OpenAd.adObj?.loadAd("rocket_open", null)

                if (HomeAd.adObj == null) HomeAd.adObj = HomeAdObject()
                HomeAd.adObj?.loadAd("rocket_home", null)

                if (ResultAd.adObj == null) ResultAd.adObj = ResultAdObject()
                ResultAd.adObj?.loadAd("rocket_result", null)

                if (ConnectAd.adObj == null) ConnectAd.adObj = ConnectAdObject()
                ConnectAd.adObj?.loadAd("rocket_connect", null)

                BackSessionConfig.requestAd("rocket_back")
            }
        }

        if (state == BaseService.State.Stopped) {
            AnalyticsClient.trackServerConnectedEventChanges(false)
            // Clearing the reference after cancelling means a later connect starts with no
            // leftover job.
            VpnStateManager.job?.cancel()
            VpnStateManager.job = null
        }
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        // Maps the service's integer state by ordinal, so both sides must share
        // BaseService.State's order; an out-of-range value throws.
        setState(BaseService.State.values()[service.state])

        // The service is already connected and running
        if (currentState == BaseService.State.Connected)
            VpnStateManager.onConnected()

        // The listener hears about state only here, on binding, not on later stateChanged calls.
        stateListener?.onStateReceived(currentState)
    }

    override fun onBinderDied() {
        // Disconnecting needs homeActivity; when it is null, a dead binder is not acted on.
        homeActivity?.let { shadowsocksConnection.disconnect(it) }
    }
}
