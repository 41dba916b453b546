/*
 * Receives the install-referrer connection result. On success it launches the install upload with
 * the referrer details; on any other response code it launches it with null. Each branch first
 * checks its own MMKV key and skips the upload when that key decodes to 1. The connection is ended
 * after either branch.
 */
package app.tba

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InstallReferrerListener(val client: InstallReferrerClient) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // runCatching absorbs errors from reading the referrer or MMKV, so such a failure
                // sends nothing and still reaches endConnection.
                runCatching {
                    val response = client.installReferrer
                    // Skipped once decodeInt() for this key is 1; the other branch checks its own key.
                    val alreadySent = MMKV.defaultMMKV().decodeInt("rocket_install_has_referrer") == 1
                    if (!alreadySent) {
                        // The referrer is read on the callback thread; only the upload runs in the
                        // coroutine.
                        GlobalScope.launch {
                            InstallEventUploadJob.upload(response)
                        }
                    }
                }
            }
            else -> {
                runCatching {
                    val alreadySent = MMKV.defaultMMKV().decodeInt("rocket_install_no_referrer") == 1
                    if (!alreadySent) {
                        GlobalScope.launch {
                            InstallEventUploadJob.upload(null)
                        }
                    }
                }
            }
        }
        //disconnect
        runCatching {
            // Wrapped in runCatching so a failing disconnect cannot throw out of the callback.
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

}
