// Stands in for OkGo's POST request (com.lzy.okgo.request.PostRequest).
package com.lzy.okgo.request

import com.lzy.okgo.request.base.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PostRequest<T>(url: String) : Request<T, PostRequest<T>>(url) {
    private var body: RequestBody = "".toRequestBody()

    /** Sends the text as the body, with content type application/json. */
    fun upJson(json: String): PostRequest<T> {
        body = json.toRequestBody("application/json".toMediaType())
        return this
    }

    override fun method(builder: okhttp3.Request.Builder): okhttp3.Request.Builder = builder.post(body)
}
