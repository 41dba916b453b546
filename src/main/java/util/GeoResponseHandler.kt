/*
 * OkGo callback for the IP lookup: it may write GeoInfo.countryCode and always passes control on
 * to onDone.
 */
package util

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.json.JSONObject

/**
 * Reads "country_code" from the https://ipapi.co/json reply into GeoInfo, then runs onDone. A
 * failed lookup runs onDone too, with the country left unknown, so the work waiting on it is not
 * lost.
 */
class GeoResponseHandler(private val onDone: () -> Unit) : StringCallback() {
    override fun onSuccess(response: Response<String>) {
        runCatching {
            // A null or non-JSON body throws here and runCatching swallows it, so the stored code
            // stays as it was. optString gives "" when the key is missing.
            val code = JSONObject(response.body() ?: "").optString("country_code")
            // An error reply has no code; it must not wipe a code stored by the other lookup.
            if (code.isNotEmpty()) {
                GeoInfo.countryCode = code
            }
        }
        // Runs after the parse whether or not it worked, so a bad reply still releases the waiting
        // work.
        onDone()
    }

    override fun onError(response: Response<String>) {
        onDone()
    }
}
