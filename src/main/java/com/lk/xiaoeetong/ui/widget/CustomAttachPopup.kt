/*
 * Shows a centered popup that loads a web page into an X5 WebView and reports the user's choice
 * through SelectListener. Each button calls the listener first and then dismisses the popup.
 */
package com.lk.xiaoeetong.ui.widget

import android.content.Context
import android.widget.TextView
import com.lk.xiaoeetong.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.smtt.sdk.WebView
import kotlin.math.roundToInt

class CustomAttachPopup(context: Context) :
    CenterPopupView(context) {

    var selectListener: SelectListener? = null
    override fun onCreate() {
        super.onCreate()
        val tvCancle = findViewById<TextView>(R.id.tv_cancle)
        val tvEnsure = findViewById<TextView>(R.id.tv_ensure)
        val webView = findViewById<WebView>(R.id.webView)
        webView.loadUrl("https://app.example/yinsi.html")
        // If no listener was set, the safe call skips the callback and the button still dismisses
        // the popup.
        tvCancle.setOnClickListener {
            selectListener?.disAgree()
            dismiss()
        }
        tvEnsure.setOnClickListener {
            selectListener?.agree()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_attach_popup
    }

    interface SelectListener {
        fun agree()
        fun disAgree()
    }

    fun setListener(selectListener: SelectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Caps the popup at 60% of app height, rounded: an app height of 2001 px gives 1200.6, so the
     * cap is 1201.
     */
    override fun getMaxHeight() = (XPopupUtils.getAppHeight(context) * 0.6).roundToInt()

}
