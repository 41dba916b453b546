// Stands in for OkGo's response (com.lzy.okgo.model.Response).
package com.lzy.okgo.model

/** [code] is -1 when no HTTP response arrived; [exception] is then the failure. */
class Response<T>(private val body: T?, private val code: Int, private val exception: Throwable?) {
    fun body(): T? = body

    fun code(): Int = code

    fun getException(): Throwable? = exception
}
