package com.lk.xiaoeetong.viewmodel

import okhttp3.Request

/**
 * Blocks the calling thread on the request, so call it off the main thread; an absent body yields
 * an empty string.
 */
fun MainViewModel.queryProvinceListResult(): String {
    val request = Request.Builder()
        .get()
        .url("https://api.schoolapp.example/api/index/province_list")
        .build()
    val body = okHttpClient
        .newCall(request)
        .execute()
        .body
    return body?.string() ?: ""
}
