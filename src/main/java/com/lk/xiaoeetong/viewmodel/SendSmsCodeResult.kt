/*
 * Asks the server to send an SMS code to the phone number held in the login state, blocks until
 * the reply arrives and returns its body text, or an empty string.
 */
package com.lk.xiaoeetong.viewmodel

import com.lk.xiaoeetong.commons.GsonCommon
import com.lk.xiaoeetong.extension.mediaTypeApplicationJson
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

fun MainViewModel.sendSmsCodeResult(): String {
    // toJson writes the number as a quoted, escaped JSON value.
    val request = Request.Builder()
        .post("{\"phone\": ${GsonCommon.gson.toJson(loginState.phoneNumber)}}".toRequestBody(mediaTypeApplicationJson))
        .url("https://api.schoolapp.example/api/login/register_yzm")
        .build()
    return try {
        val body = okHttpClient
            .newCall(request)
            .execute()
            .body
        body?.string() ?: ""
    } catch (e: IOException) {
        ""
    }
}
