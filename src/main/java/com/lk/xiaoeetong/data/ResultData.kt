package com.lk.xiaoeetong.data

/**
 * The servers' answer: code 200 is success; 202 is a login whose account has not completed its
 * information.
 */
data class ResultData<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
) {
    fun isSuccess() = code == 200

    /**
     * Any code but 200 counts here, 202 included.
     */
    fun isNotSuccess() = !isSuccess()
}
