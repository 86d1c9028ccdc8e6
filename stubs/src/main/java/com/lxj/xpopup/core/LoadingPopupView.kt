/* Stand-in for XPopup's loading popup (see com.lxj.xpopup.XPopup). */
package com.lxj.xpopup.core

import android.content.Context
import android.widget.ProgressBar

class LoadingPopupView(context: Context) : CenterPopupView(context) {
    init {
        addView(ProgressBar(context))
    }
}
