/*
 * Describes one proxy server and mirrors it into the Shadowsocks profile database. Rows are
 * matched by host plus remote port. saveProfile inserts or updates such a row, and findProfileId
 * looks one up by the same key.
 */
package servers

import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager

class ServerProfile(
    val host: String = "",
    val port: Int = 0,
    val method: String = "",
    val password: String = "",
    val country: String = "",
    val city: String = ""
) {
    /**
     * Built once at construction; for example, country "Japan" and city "Tokyo" give "Japan -
     * Tokyo", and an empty city leaves a trailing " - ".
     */
    val displayName = country + " - " + city

    fun saveProfile() {
        var profileId: Long? = null
        val profile = Profile(name = displayName, host = host, remotePort = port, password = password, method = method)

        // Check if a profile with the same host and port already exists
        ProfileManager.getAllProfiles()?.forEach {
            // The loop keeps overwriting, so if several rows share host and port, the last one's
            // id is used; a null list leads to creation.
            if (it.host == profile.host && it.remotePort == profile.remotePort)
                profileId = it.id
        }

        if (profileId == null) {
            // No existing profile found, create a new one
            ProfileManager.createProfile(profile)
        } else {
            // Profile exists, update it
            profile.id = profileId!!
            // Carrying the matched id makes the update overwrite that row's name, password and
            // method.
            ProfileManager.updateProfile(profile)
        }
    }

    /**
     * Returns the first matching row's id, whereas saveProfile uses the last one; it returns 0L
     * when there is no match or the list is null.
     */
    fun findProfileId(): Long {
        ProfileManager.getAllProfiles()?.forEach {
            if (it.host == host && it.remotePort == port)
                return it.id
        }
        return 0L
    }

    fun isHostEmpty(): Boolean {
        return host.isEmpty()
    }
}
