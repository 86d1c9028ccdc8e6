/*
 * Copies each checkbox toggle into the shared LoginState so other login code can read it.
 */
package com.lk.xiaoeetong.ui.login

import com.lk.xiaoeetong.ui.states.LoginState

class CheckBoxChangeHandler(private val loginState: LoginState) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        loginState.checkBoxChecked = checked
    }
}
