// Stands in for the VPN engine's profile database (shadowsocks-android core, com.github.shadowsocks.database.ProfileManager), in memory.
package com.github.shadowsocks.database

object ProfileManager {
    private val profiles = LinkedHashMap<Long, Profile>()
    private var lastId = 0L

    /** Stores the profile under the next id, which it writes into the profile. */
    fun createProfile(profile: Profile): Profile {
        profile.id = ++lastId
        profiles[profile.id] = profile
        return profile
    }

    /** Replaces the stored profile with the same id; an unknown id changes nothing. */
    fun updateProfile(profile: Profile) {
        // The real manager's update check throws on an unknown id instead.
        profiles.replace(profile.id, profile)
    }

    fun getProfile(id: Long): Profile? = profiles[id]

    /** Every stored profile, in the order they were created. */
    fun getAllProfiles(): List<Profile>? = profiles.values.toList()
}
