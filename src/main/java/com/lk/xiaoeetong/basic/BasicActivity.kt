package com.lk.xiaoeetong.basic

import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Base of the app's screens: the system bars' icon colour and one loading popup per screen.
 */
open class BasicActivity : AppCompatActivity() {

    /**
     * Lazy because the activity's window is not available while the instance is being constructed.
     */
    val systemUiController by lazy { SystemUiController(window) }

    private var loadPop: BasePopupView? = null

    /** Shows the loading popup; while it shows, asking again does nothing. */
    fun showLoadPop() {
        if (loadPop?.isShow == true) return
        loadPop = XPopup.Builder(this).asLoading().show()
    }

    fun closeLoadPop() {
        // Does nothing when no popup has been shown yet.
        loadPop?.dismiss()
    }
}

class SystemUiController(private val window: Window) {
    /** Light icons on the status and navigation bars when light is true, dark icons otherwise. */
    fun setBarsIconLightColor(light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).run {
            // Inverted because "appearance light" means dark icons drawn for a light bar
            // background.
            isAppearanceLightStatusBars = !light
            isAppearanceLightNavigationBars = !light
        }
    }
}
