// Stands in for OkGo's text callback (com.lzy.okgo.callback.StringCallback); both methods run on the main thread.
package com.lzy.okgo.callback

import com.lzy.okgo.model.Response

abstract class StringCallback {
    abstract fun onSuccess(response: Response<String>)

    open fun onError(response: Response<String>) {}
}
