package com.lk.xiaoeetong.viewmodel

import okhttp3.Request
import java.io.IOException

/**
 * The shop's access token, the raw body of token.php; "" when the request fails. Blocks on the
 * network.
 */
fun getAccessTokenToken(vm: MainViewModel): String = try {
    val request = Request.Builder()
        .get()
        .url("https://api.example/token.php")
        .build()
    // use closes the response. A non-2xx status or a missing body gives the same "" as a network
    // failure.
    vm.okHttpClient.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
} catch (e: IOException) {
    ""
}
