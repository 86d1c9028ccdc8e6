package com.lk.xiaoeetong.commons

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * These key names are stored on disk, so renaming one loses the saved logins.
 */
object Constants {
    /** Keys of the app's DataStore. */
    object DSKey {
        /** 商城登录信息 */
        val loginData = stringPreferencesKey("loginData")

        /** 自主服务登录信息 */
        val selfServiceLoginData = stringPreferencesKey("selfServiceLoginData")
    }
}
