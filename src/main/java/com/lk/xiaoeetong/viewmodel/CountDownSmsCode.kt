/*
 * Runs a countdown that rewrites the view model's loginState each second, blocking resend behind a
 * remaining-time label until zero, then enabling it.
 */
package com.lk.xiaoeetong.viewmodel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * 短信验证码计数器
 * */
suspend fun countDownSmsCode(seconds: Int, viewModel: MainViewModel) {
    var time = seconds
    while (true) {
        try {
            // Decrements before checking, so seconds = 60 first shows 59, and seconds of 1 or less
            // ends at once with resend enabled.
            time--
            if (time <= 0) {
                viewModel.loginState.isAgainSendSmsCode = true
                viewModel.loginState.sendSmsBtnText = "重新获取"
                break
            } else {
                viewModel.loginState.isAgainSendSmsCode = false
                viewModel.loginState.sendSmsBtnText = "${time}秒后重新获取"
                delay(1000L)
            }
        } catch (e: CancellationException) {
            // The view model was cleared: the countdown ends with it.
            throw e
        } catch (e: Exception) {
            // 出错时忽略并继续倒计时
        }
    }
}
