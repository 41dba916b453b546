/*
 * OkGo callback that fills ServerRepository from the server list reply. It clears the repository's
 * loading flag on both success and error.
 */
package util

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.json.JSONArray
import servers.ServerProfile
import servers.ServerRepository

/**
 * Answers the server list request. The body is a JSON array of servers (keys as read by
 * ServerRepository.parseServers); the parsed list replaces both servers and cachedServers.
 */
class ServerListCallback : StringCallback() {
    override fun onSuccess(response: Response<String>) {
        val list = ArrayList<ServerProfile>()
        // A body that is not a JSON array leaves the list empty.
        runCatching {
            ServerRepository.parseServers(JSONArray(response.body()), list)
        }
        ServerRepository.servers = list
        // A separate copy, so later changes to servers do not reach cachedServers.
        ServerRepository.cachedServers = ArrayList(list)
        ServerRepository.loading = false
    }

    override fun onError(response: Response<String>) {
        // An error keeps the lists already held; only the flag is cleared.
        ServerRepository.loading = false
    }
}
