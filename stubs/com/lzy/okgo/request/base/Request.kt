// Stands in for OkGo's request base (com.lzy.okgo.request.base.Request): headers, then an OkHttp call.
package com.lzy.okgo.request.base

import android.os.Handler
import android.os.Looper
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException

abstract class Request<T, R : Request<T, R>>(private val url: String) {
    private val headers = Headers.Builder()

    @Suppress("UNCHECKED_CAST")
    fun headers(key: String, value: String): R {
        headers.set(key, value)
        return this as R
    }

    /** Puts this request's HTTP method and body on the builder. */
    protected abstract fun method(builder: okhttp3.Request.Builder): okhttp3.Request.Builder

    /**
     * Sends the request; the callback runs on the main thread: onSuccess for HTTP 2xx with the body,
     * onError otherwise (with the code, or the exception when no response could be read).
     */
    fun execute(callback: StringCallback) {
        // Unlike OkGo, there is no cache mode, retry count or global header set; the request goes
        // straight to OkHttp.
        val request = method(okhttp3.Request.Builder().url(target()).headers(headers.build())).build()
        OkGo.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { callback.onError(Response(null, -1, e)) }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val body = try {
                    response.use { it.body!!.string() }
                } catch (e: IOException) {
                    return onFailure(call, e)
                }
                val result = Response(body, response.code, null)
                Handler(Looper.getMainLooper()).post {
                    if (response.isSuccessful) callback.onSuccess(result) else callback.onError(result)
                }
            }
        })
    }

    /** The URL, with scheme, host and port replaced by those of the okgo.redirect system property when it is set. */
    private fun target(): HttpUrl {
        val target = url.toHttpUrl()
        // OkGo has no such redirect property; this stub applies it to every request.
        val redirect = System.getProperty("okgo.redirect")?.toHttpUrl() ?: return target
        return target.newBuilder().scheme(redirect.scheme).host(redirect.host).port(redirect.port).build()
    }
}
