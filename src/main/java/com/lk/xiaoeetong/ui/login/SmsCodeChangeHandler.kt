/*
 * Writes each edited SMS code into the shared LoginState as the user types.
 */
package com.lk.xiaoeetong.ui.login

import com.lk.xiaoeetong.ui.states.LoginState

class SmsCodeChangeHandler(private val loginState: LoginState) : (String) -> Unit {
    override fun invoke(smsCode: String) {
        loginState.smsCode = smsCode
    }
}
