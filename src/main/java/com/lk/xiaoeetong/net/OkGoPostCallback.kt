/*
 * Forwards an OkGo POST string response to HttpManager.Callback. On success the body is passed on;
 * on any error a fixed message is sent.
 */
package com.lk.xiaoeetong.net

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class OkGoPostCallback(private val callBack: HttpManager.Callback) : StringCallback() {
    override fun onSuccess(response: Response<String>) {
        callBack.onResponse(response.body())
    }

    override fun onError(response: Response<String>) {
        super.onError(response)
        callBack.onError("异常")
    }
}
