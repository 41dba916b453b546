package servers

import org.json.JSONArray
import org.json.JSONObject

object ServerRepository {
    @JvmField
    var servers = ArrayList<ServerProfile>()
    var cachedServers = ArrayList<ServerProfile>()
    var loaded = false
    // Set while a server list request is under way; ServerListCallback clears it.
    @JvmField
    var loading = false
    // Set once the splash has sent its request, so it is sent once per process.
    var requested = false

    @JvmStatic
    fun parseServers(serverArray: JSONArray, cachedServers: ArrayList<ServerProfile>) {
        // A failure ends the loop silently; entries parsed before it stay saved and in
        // cachedServers.
        runCatching {
            for (i in 0 until serverArray.length()) {
                val serverObject: JSONObject = serverArray.getJSONObject(i)
                // Missing keys fall back to "" or 0 through optString and optInt.
                val ip = serverObject.optString("kGiSRT")
                val port = serverObject.optInt("okSLC")
                val pwd = serverObject.optString("NHWsRKLT")
                val method = serverObject.optString("vXqQfei")
                val country = serverObject.optString("cEeLUo")
                val city = serverObject.optString("bZnnIQmWVt")

                val serverProfile = ServerProfile(ip, port, method, pwd, country, city)
                serverProfile.saveProfile()
                cachedServers.add(serverProfile)
            }
        }
    }
}
