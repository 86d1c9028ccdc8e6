/*
 * Works like the plain POST bridge, but logs the whole response at debug level before it passes
 * the body on. The signed JSON POST in OkGoUtils uses it.
 */
package com.lk.xiaoeetong.net

import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class OkGoLoggedPostCallback(private val callBack: HttpManager.Callback) : StringCallback() {
    override fun onSuccess(response: Response<String>) {
        LogUtils.d("=====", "onSuccess:$response")
        callBack.onResponse(response.body())
    }

    override fun onError(response: Response<String>) {
        super.onError(response)
        callBack.onError("异常")
    }

}
