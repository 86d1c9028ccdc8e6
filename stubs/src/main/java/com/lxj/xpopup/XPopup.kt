/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry reached here serves: only the
 * members this app calls, each popup a view shown in an Android Dialog.
 */
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.ConfirmPopupView
import com.lxj.xpopup.core.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

object XPopup {
    class Builder(private val context: Context) {
        /** A title, a text and 取消 / 确定; each button calls its listener and closes the popup. */
        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?,
        ) = ConfirmPopupView(context, title, content, confirmListener, cancelListener)

        /** A spinning progress indicator. */
        fun asLoading() = LoadingPopupView(context)
    }
}
