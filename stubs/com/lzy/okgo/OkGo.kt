// Stands in for OkGo (com.lzy.net:okgo), which is not served: requests go out on OkHttp.
package com.lzy.okgo

import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.PostRequest
import okhttp3.OkHttpClient

object OkGo {
    internal val client = OkHttpClient()

    @JvmStatic
    fun <T> get(url: String): GetRequest<T> = GetRequest(url)

    @JvmStatic
    fun <T> post(url: String): PostRequest<T> = PostRequest(url)
}
