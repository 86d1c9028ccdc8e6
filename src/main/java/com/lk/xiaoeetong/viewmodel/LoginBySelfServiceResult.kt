package com.lk.xiaoeetong.viewmodel

import com.lk.xiaoeetong.extension.mediaTypeApplicationJson
import com.lk.xiaoeetong.extension.toGsonStr
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * 验证码登录: the phone and the code in loginState. Blocks on the network, so call it off the main
 * thread; an absent body or a failed request yields an empty string.
 */
fun loginBySelfServiceResultStr(vm: MainViewModel): String {
    val params = mapOf("phone" to vm.loginState.phoneNumber, "yzm" to vm.loginState.smsCode)
    val request = Request.Builder()
        .post(params.toGsonStr().toRequestBody(mediaTypeApplicationJson))
        .url("https://api.schoolapp.example/api/login/login_yzm")
        .build()
    return try {
        // Error statuses return their body as well, so an empty result means no body reached the
        // app.
        vm.okHttpClient.newCall(request).execute().body?.string() ?: ""
    } catch (e: IOException) {
        ""
    }
}
