/*
 * A phone number callback with an empty body, so it ignores every value.
 */
package com.lk.xiaoeetong.ui.login

object PhoneNumberInputPreviewHandler : (String) -> Unit {
    override fun invoke(phoneNumber: String) {

    }
}
