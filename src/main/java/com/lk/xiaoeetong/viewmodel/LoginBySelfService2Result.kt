package com.lk.xiaoeetong.viewmodel

import com.lk.xiaoeetong.extension.mediaTypeApplicationJson
import com.lk.xiaoeetong.extension.toGsonStr
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * 密码登录: the phone, and the password that LoginActivity puts into loginState.smsCode. Blocks on
 * the network; an absent body or a failed request yields an empty string.
 */
fun loginBySelfService2ResultStr(vm: MainViewModel): String {
    // smsCode carries the password here, so one field serves both login modes. The body is JSON,
    // not a form.
    val params = mapOf("phone" to vm.loginState.phoneNumber, "password" to vm.loginState.smsCode)
    val request = Request.Builder()
        .post(params.toGsonStr().toRequestBody(mediaTypeApplicationJson))
        .url("https://api.schoolapp.example/api/login/login_pwd")
        .build()
    return try {
        // Error statuses return their body too; "" comes only from a missing body or an
        // IOException.
        vm.okHttpClient.newCall(request).execute().body?.string() ?: ""
    } catch (e: IOException) {
        ""
    }
}
