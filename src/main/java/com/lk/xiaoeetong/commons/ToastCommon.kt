package com.lk.xiaoeetong.commons

import android.view.Gravity
import android.widget.Toast

object ToastCommon {
    /** Shows the text in a toast in the middle of the screen. */
    fun showCenterToast(text: String?) {
        // Needs AppContext.application already set. The toast is tied to the application, not to
        // any one screen.
        val toast = Toast.makeText(AppContext.application, text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
