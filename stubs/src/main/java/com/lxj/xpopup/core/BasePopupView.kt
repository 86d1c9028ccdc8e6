/* Stand-in for XPopup's popup views (see com.lxj.xpopup.XPopup): the popup is this view in a Dialog. */
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.widget.FrameLayout

open class BasePopupView(context: Context) : FrameLayout(context) {
    private var dialog: Dialog? = null

    val isShow get() = dialog?.isShowing == true

    /** The layout put into the popup when it first shows; 0 for none. */
    protected open fun getImplLayoutId(): Int = 0

    /** The popup's greatest height in pixels; 0 for no limit. */
    protected open fun getMaxHeight(): Int = 0

    /** Called once, after the layout is in place. */
    protected open fun onCreate() {}

    fun show(): BasePopupView {
        val shown = dialog ?: Dialog(context).also {
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            onCreate()
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(this)
            dialog = it
        }
        shown.show()
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val max = getMaxHeight()
        val height = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(
            widthMeasureSpec,
            if (max > 0 && (height == 0 || height > max)) MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) else heightMeasureSpec
        )
    }
}

/** A popup in the middle of the screen. */
open class CenterPopupView(context: Context) : BasePopupView(context)
