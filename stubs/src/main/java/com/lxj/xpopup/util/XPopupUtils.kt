/* Stand-in for XPopup's XPopupUtils (see com.lxj.xpopup.XPopup). */
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    /** The height of the app's window area in pixels. */
    @JvmStatic
    fun getAppHeight(context: Context) = context.resources.displayMetrics.heightPixels
}
