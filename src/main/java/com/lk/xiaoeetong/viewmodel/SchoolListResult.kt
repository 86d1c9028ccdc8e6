package com.lk.xiaoeetong.viewmodel

import okhttp3.FormBody
import okhttp3.Request
import java.io.IOException

/**
 * Sends city under the "province" form field; blocks until the response arrives, returning an
 * empty string when there is no body or the request fails.
 */
fun MainViewModel.schoolListResult(city: String, searchContent: String): String {
    val request = Request.Builder()
        .post(
            FormBody.Builder()
                .add("province", city)
                .add("school_name", searchContent)
                .build()
        )
        .url("https://api.schoolapp.example/api/index/school_list")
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
