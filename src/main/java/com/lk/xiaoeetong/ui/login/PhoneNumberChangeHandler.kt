/*
 * Writes each edited phone number into the shared LoginState as the user types.
 */
package com.lk.xiaoeetong.ui.login

import com.lk.xiaoeetong.ui.states.LoginState

class PhoneNumberChangeHandler(private val loginState: LoginState) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        loginState.phoneNumber = phoneNumber
    }
}
