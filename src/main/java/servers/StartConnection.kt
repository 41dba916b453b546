/*
 * Starts the VPN service on fastServer, or on a random loaded server when fastServer has no host.
 */
package servers

import com.github.shadowsocks.Core
import com.github.shadowsocks.preference.DataStore
import kotlin.random.Random

fun startConnection() {
    // An empty fastServer host triggers a random pick; with no servers loaded, nothing is started.
    if (ConnectionManager.fastServer.isHostEmpty()) {
        val randomServer = if (ServerRepository.servers.isEmpty()) null else ServerRepository.servers.random(Random(System.currentTimeMillis()))
        randomServer?.let {
            // Only the random path records currentServer; the fastServer path leaves it as it was.
            ConnectionManager.currentServer = it
            DataStore.profileId = it.findProfileId()
            Core.startService()
        }
    } else {
        DataStore.profileId = ConnectionManager.fastServer.findProfileId()
        Core.startService()
    }
}
