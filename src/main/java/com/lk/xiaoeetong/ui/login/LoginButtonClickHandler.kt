/*
 * Handles a login button tap. It acts only when LoginState allows a commit, then starts a
 * self-service login and observes the result. Depending on the code, it either moves to the
 * complete-information screen or returns a result to the caller and closes the activity.
 */
package com.lk.xiaoeetong.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.lk.xiaoeetong.data.LoginRequestResult
import com.lk.xiaoeetong.extension.getActivity
import com.lk.xiaoeetong.ui.states.LoginState
import com.lk.xiaoeetong.viewmodel.MainViewModel

class LoginButtonClickHandler(private val loginState: LoginState, private val mainViewModel: MainViewModel, private val owner: LifecycleOwner, private val navController: NavController, private val context: Context) : () -> Unit {
    override fun invoke() {
        if (loginState.isCommit()) {
            // The observer is bound to owner, and a null result is ignored.
            mainViewModel.loginBySelfService().observe(owner) {
                if (it != null) {
                    // Code 202 means the user must add more information. Any other non-null result
                    // counts as a finished login.
                    if (it.code == 202) {
                        // 跳转到用户补充信息相关页面
                        navigationCompleteInformation(navController)
                    } else {
                        // If no activity can be found from context, no result is set and nothing
                        // is finished.
                        val activity = context.getActivity()
                        if (activity != null) {
                            // The caller receives RESULT_OK and a new LoginRequestResult under the
                            // key "LoginRequestResult".
                            activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("LoginRequestResult", LoginRequestResult()) })
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
