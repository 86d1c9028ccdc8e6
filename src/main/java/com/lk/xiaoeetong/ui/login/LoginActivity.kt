/*
 * Hosts the login flow: when created, the activity sets LoginNavHost as its Compose content.
 */
package com.lk.xiaoeetong.ui.login

import android.os.Bundle
import androidx.activity.compose.setContent
import com.lk.xiaoeetong.basic.BasicActivity

class LoginActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LoginNavHost()
        }
    }
}
