package com.lk.xiaoeetong

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.lk.xiaoeetong.commons.AppContext
import com.lzy.okgo.OkGo
import timber.log.Timber

/**
 * The program's start: keeps the application for the classes that read it and initializes the
 * libraries before their first use.
 */
class AppApplication : Application() {

    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the library inits so that code reading context or AppContext.application
        // during them finds it assigned.
        context = this
        AppContext.application = this
        Utils.init(this)
        OkGo.getInstance().init(this)
        Timber.plant(Timber.DebugTree())
    }
}
