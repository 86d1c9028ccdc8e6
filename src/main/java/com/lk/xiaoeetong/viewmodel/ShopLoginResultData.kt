package com.lk.xiaoeetong.viewmodel

import com.google.gson.JsonParseException
import com.lk.xiaoeetong.commons.GsonCommon
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.data.LoginRequestResult
import com.lk.xiaoeetong.data.ResultData
import com.lk.xiaoeetong.extension.mediaTypeApplicationJson
import com.lk.xiaoeetong.extension.toGsonStr
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * 商城账号登录 on the account service that signOutResult logs out of: the self-service login's token
 * and the access token give the shop's tokenKey and tokenValue. Blocks on the network.
 */
fun loginResultData(
    vm: MainViewModel,
    loginData: LoginData,
    accessToken: String,
    loginRequestResult: LoginRequestResult,
) = shopLoginResultData(vm, "1.0.0", loginData, accessToken, loginRequestResult)

/** The same login on the account service's second version. */
fun login2ResultData(
    vm: MainViewModel,
    loginData: LoginData,
    accessToken: String,
    loginRequestResult: LoginRequestResult,
) = shopLoginResultData(vm, "2.0.0", loginData, accessToken, loginRequestResult)

private fun shopLoginResultData(
    vm: MainViewModel,
    version: String,
    loginData: LoginData,
    accessToken: String,
    loginRequestResult: LoginRequestResult,
): ResultData<LoginData> {
    // A HashMap leaves the key order of the JSON body unfixed. Both app id fields carry the same
    // value.
    val loginDataMap = HashMap<String, Any?>()
    loginDataMap["app_id"] = "YOUR_APP_ID"
    loginDataMap["sdk_app_id"] = "YOUR_APP_ID"
    loginDataMap["token"] = loginData.tokenValue
    loginDataMap["access_token"] = accessToken
    loginDataMap["location"] = loginRequestResult.location
    loginDataMap["school"] = loginRequestResult.school
    loginDataMap["specialized"] = loginRequestResult.specialized
    val request = Request.Builder()
        .post(loginDataMap.toGsonStr().toRequestBody(mediaTypeApplicationJson))
        .url("https://api.xiaoe-tech.com/xe.sdk.account.login/$version")
        .build()
    // A thrown IOException and a response without a body both end up as "". Gson turns "" into
    // null, which falls through to ResultData().
    val resultStr = try {
        // The status code is never checked, so an error response's body is parsed like any other.
        vm.okHttpClient.newCall(request).execute().body?.string() ?: ""
    } catch (e: IOException) {
        ""
    }
    // A failed request or a malformed or empty response gives a failed ResultData, as in
    // signOutResult.
    return try {
        // JsonParseException also covers JsonSyntaxException. Any other exception goes to the
        // caller.
        GsonCommon.gson.fromJson(resultStr, LoginDataResultTypeToken().type)
    } catch (e: JsonParseException) {
        null
    } ?: ResultData()
}
