// Stands in for OkGo's GET request (com.lzy.okgo.request.GetRequest).
package com.lzy.okgo.request

import com.lzy.okgo.request.base.Request

class GetRequest<T>(url: String) : Request<T, GetRequest<T>>(url) {
    override fun method(builder: okhttp3.Request.Builder): okhttp3.Request.Builder = builder.get()
}
