/*
 * Callback for the install referrer connection. On an OK setup it reads the referrer and saves it
 * to MMKV, and for every response code it then closes the client.
 */
package util

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.tencent.mmkv.MMKV

/**
 * Stores the install referrer string in MMKV "referrer_rocket", then ends the connection.
 */
class ReferrerStateListener(private val client: InstallReferrerClient) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            // A failed read leaves the key empty, so the next start asks again.
            runCatching {
                MMKV.defaultMMKV().encode("referrer_rocket", client.installReferrer.installReferrer)
            }
        }
        // Runs for every response code, so the connection is closed even when setup or the read
        // failed; an error while closing is ignored.
        runCatching {
            client.endConnection()
        }
    }

    /**
     * Nothing is stored or retried after a disconnect.
     */
    override fun onInstallReferrerServiceDisconnected() {
    }
}
