/*
 * Holds the login form's observable state: phone number, SMS code, agreement checkbox, the
 * send-code button's text and whether it can be pressed, and a loading dialog state. isCommit
 * validates the form before a login request.
 */
package com.lk.xiaoeetong.ui.states

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lk.xiaoeetong.commons.ToastCommon
import com.lk.xiaoeetong.ui.LoadingDialogState
import java.util.regex.Pattern

class LoginState {
    /**手机号*/
    var phoneNumber by mutableStateOf("")

    /**短信验证码*/
    var smsCode by mutableStateOf("")

    /**是否勾选协议*/
    var checkBoxChecked by mutableStateOf(false)

    /**发送验证码按钮文字*/
    var sendSmsBtnText by mutableStateOf("获取验证码")

    /**是否可以重新发送短信验证码*/
    var isAgainSendSmsCode by mutableStateOf(true)

    val loadingDialogState = LoadingDialogState()


    /**
     * Checks the phone number, then the code, then the checkbox. The first failure shows a
     * centered toast and returns false, and later checks are skipped.
     */
    fun isCommit(): Boolean {
        val isCommit: Boolean
        // Allows an optional +86 or 0086 prefix followed by 11 digits that start with 1 and then
        // 3–9. For example, "13812345678" and "+8613812345678" match, but "12812345678" does not.
        // The pattern is compiled on every call.
        val matcher = Pattern.compile("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$")
        val checkPhone = matcher.matcher(phoneNumber).matches()
        when {
            !checkPhone -> {
                ToastCommon.showCenterToast("手机号有误")
                isCommit = false
            }
            smsCode.isBlank() -> {
                ToastCommon.showCenterToast("验证码不能为空")
                isCommit = false
            }
            !checkBoxChecked -> {
                ToastCommon.showCenterToast("请勾选协议")
                isCommit = false
            }
            else -> {
                isCommit = true
            }
        }
        return isCommit
    }

}
