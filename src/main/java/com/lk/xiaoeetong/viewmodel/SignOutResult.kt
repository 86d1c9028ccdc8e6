/*
 * Builds a JSON logout request from the app identifiers, the stored token and the given access
 * token, posts it, and parses the reply into a ResultData of LoginData.
 */
package com.lk.xiaoeetong.viewmodel

import com.google.gson.JsonParseException
import com.lk.xiaoeetong.commons.GsonCommon
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.data.ResultData
import com.lk.xiaoeetong.extension.mediaTypeApplicationJson
import com.lk.xiaoeetong.extension.toGsonStr
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.IOException
import java.util.HashMap

/**
 * Blocks on the network; a failed request or a malformed or empty response gives a failed
 * ResultData.
 */
fun MainViewModel.signOutResult(
    loginData: LoginData,
    accessToken: String,
): ResultData<LoginData> {
    val signOutDataMap = HashMap<String, Any?>()
    signOutDataMap["app_id"] = "YOUR_APP_ID"
    signOutDataMap["sdk_app_id"] = "YOUR_APP_ID"
    signOutDataMap["token"] = loginData.tokenValue
    signOutDataMap["access_token"] = accessToken
    val request = Request.Builder()
        .post(signOutDataMap.toGsonStr().toRequestBody(mediaTypeApplicationJson))
        .url("https://api.xiaoe-tech.com/xe.sdk.account.logout/1.0.0")
        .build()
    // Any IO failure, such as a connection error, becomes an empty string instead of propagating.
    val resultStr = try {
        okHttpClient.newCall(request).execute().body?.string() ?: ""
    } catch (e: IOException) {
        ""
    }
    // An empty string makes Gson return null rather than throw, so a failed request and a parse
    // error both fall back to a default ResultData, and signOut then decides by its isSuccess
    // result.
    val result: ResultData<LoginData> = try {
        GsonCommon.gson.fromJson(
            resultStr,
            LoginDataResultTypeToken().type,
        )
    } catch (e: JsonParseException) {
        null
    } ?: ResultData()
    // The raw response is logged after parsing.
    Timber.i(resultStr)
    return result
}
