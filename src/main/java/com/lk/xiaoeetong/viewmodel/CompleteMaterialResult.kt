package com.lk.xiaoeetong.viewmodel

import com.lk.xiaoeetong.data.LoginData
import okhttp3.FormBody
import okhttp3.Request
import java.io.IOException

/**
 * 完善资料: location, school and major from completeInfoState, with the login's token. Blocks on the
 * network; an absent body or a failed request yields an empty string.
 */
fun completeMaterialResultStr(vm: MainViewModel, loginData: LoginData): String {
    val info = vm.completeInfoState
    val request = Request.Builder()
        .post(
            FormBody.Builder()
                .add("token", loginData.tokenValue)
                .add("location", info.location)
                .add("school", info.school)
                .add("specialized", info.specialized)
                .build()
        )
        .url("https://api.schoolapp.example/api/index/complete_material")
        .build()
    return try {
        // The body is returned whatever the HTTP status, so callers tell failures apart by the
        // JSON code. "" comes only from a missing body or an IOException.
        vm.okHttpClient.newCall(request).execute().body?.string() ?: ""
    } catch (e: IOException) {
        ""
    }
}
