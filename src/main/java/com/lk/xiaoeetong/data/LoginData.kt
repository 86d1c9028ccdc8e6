package com.lk.xiaoeetong.data

/**
 * A login's token: the school server's after the self-service login, the shop's after login2.
 */
data class LoginData(
    val tokenKey: String = "",
    val tokenValue: String = "",
)
