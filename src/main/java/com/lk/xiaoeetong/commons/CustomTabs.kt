package com.lk.xiaoeetong.commons

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object CustomTabs {
    /** Opens the url in a Custom Tab of the user's browser. */
    fun startChromeWebTabs(activity: Activity, url: String?) {
        // Uri.parse throws on a null url, so callers must pass one.
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }
}
