/* Stand-in for XPopup's confirm popup (see com.lxj.xpopup.XPopup). */
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class ConfirmPopupView(
    context: Context,
    title: CharSequence?,
    content: CharSequence?,
    confirmListener: OnConfirmListener?,
    cancelListener: OnCancelListener?,
) : CenterPopupView(context) {
    /**
     * The views are built in code as the popup is constructed, whereas XPopup's confirm popup
     * inflates its own layout file.
     */
    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        if (!title.isNullOrEmpty()) column.addView(TextView(context).apply { text = title; textSize = 17f })
        column.addView(TextView(context).apply { text = content; setPadding(0, padding, 0, padding) })
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        buttons.addView(Button(context).apply {
            text = "取消"
            setOnClickListener { cancelListener?.onCancel(); dismiss() }
        })
        buttons.addView(Button(context).apply {
            text = "确定"
            setOnClickListener { confirmListener?.onConfirm(); dismiss() }
        })
        column.addView(buttons)
        addView(column)
    }
}
