package com.lk.xiaoeetong.viewmodel

import okhttp3.Request
import java.io.IOException

/**
 * Blocks the calling thread on the request, so call it off the main thread; an absent body or a
 * failed request yields an empty string.
 */
fun MainViewModel.queryProvinceListResult(): String {
    val request = Request.Builder()
        .get()
        .url("https://api.schoolapp.example/api/index/province_list")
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
