/*
 * Runs the sign-in screen, which supports two modes: phone plus SMS code, or phone plus password.
 * Clicks check the inputs and the persisted agreement flag, then fill mainViewModel.loginState. A
 * first login call is made through login() or loginPwd(), and each result then passes to
 * loginSuccess. loginSuccess makes a second call to login2 with the stored access token, persists
 * the returned token pair, and finishes with RESULT_OK. A 60-second CountDownTimer and the
 * isCanSend flag together throttle SMS sending.
 */
package com.lk.xiaoeetong

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lk.xiaoeetong.basic.BasicActivity
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.data.LoginRequestResult
import com.lk.xiaoeetong.data.ResultData
import com.lk.xiaoeetong.extension.getActivity
import com.lk.xiaoeetong.ui.widget.TitleBar
import com.lk.xiaoeetong.viewmodel.MainViewModel

class LoginActivity : BasicActivity() {
    /**
     * Mirrors the persisted "agree_yinsixieyi" preference; login is refused while it is false.
     */
    var isAgree = false
    /**
     * When true, the password field currently shows plain text.
     */
    var is_show: Boolean = false
    var timer: CountDownTimer? = null
    /**
     * Cleared when a send starts and set again only by an empty-phone rejection or by the
     * countdown's onFinish.
     */
    var isCanSend = true
    /**
     * "1" selects code login and "2" password login; the field starts at "1", and the toggle and
     * login validation branch on it.
     */
    var loginType = "1"

    private val mainViewModel by viewModels<MainViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initView()
    }

    /**
     * Looks up all views once and wires every listener; the listener closures capture these local
     * view references.
     */
    private fun initView() {

        isAgree = SPUtils.getInstance().getBoolean("agree_yinsixieyi", false)

        // The saved phone number is prefilled into et_phone further down, only when it is
        // non-empty.
        var username = SPUtils.getInstance().getString("login_account_phone", "")
        findViewById<TitleBar>(R.id.titleBar).setView(this)
        val ll = findViewById<LinearLayout>(R.id.ll)
        val ll_psw = findViewById<ConstraintLayout>(R.id.ll_psw)
        val et_phone = findViewById<EditText>(R.id.et_phone)
        val et_psw = findViewById<EditText>(R.id.et_psw)
        val et_code = findViewById<EditText>(R.id.et_code)
        val iv_login_psw_show = findViewById<ImageView>(R.id.iv_login_psw_show)
        val iv_select_rember_psw = findViewById<ImageView>(R.id.iv_select_rember_psw)
        val tv_agree2 = findViewById<TextView>(R.id.tv_agree2)
        val tv_agree3 = findViewById<TextView>(R.id.tv_agree3)
        val tv_change_login_type = findViewById<TextView>(R.id.tv_change_login_type)
        val tv_send_code = findViewById<TextView>(R.id.tv_send_code)

        // The checkbox state is restored before its listener is attached, so the listener's flip
        // and persist always starts from the stored value.
        iv_select_rember_psw.isSelected = isAgree
        iv_select_rember_psw.setOnClickListener {
            isAgree = !isAgree
            SPUtils.getInstance().put("agree_yinsixieyi", isAgree)
            iv_select_rember_psw.isSelected = isAgree
        }


        tv_agree2.setOnClickListener {
            val resultIntent = Intent(this, WebViewActivity::class.java)
            resultIntent.putExtra("url", "https://legal-pages.example/yinsi.html")
            startActivity(resultIntent)
        }
        tv_agree3.setOnClickListener {
            val resultIntent = Intent(this, WebViewActivity::class.java)
            resultIntent.putExtra("url", "https://legal-pages.example/xieyi.html")
            startActivity(resultIntent)
        }

        // Each tap flips both the mode and the panel visibility. From "1" it moves to "2", hiding
        // ll and showing ll_psw, and the next tap reverses this.
        tv_change_login_type.setOnClickListener {
            if (loginType == "1") {
                tv_change_login_type.text = "验证码登录"
                loginType = "2"
                ll.visibility = View.GONE
                ll_psw.visibility = View.VISIBLE
            } else {
                tv_change_login_type.text = "密码登录"
                loginType = "1"
                ll.visibility = View.VISIBLE
                ll_psw.visibility = View.GONE
            }


        }
        tv_send_code.setOnClickListener {

            // isCanSend is cleared before validation so that rapid repeat taps are rejected. The
            // empty-phone path restores it because no countdown will run.
            if (isCanSend) {
                isCanSend = false
                val phone = et_phone.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    isCanSend = true
                    ToastUtils.showShort("请输入手机号")
                    return@setOnClickListener
                }
                mainViewModel.loginState.phoneNumber = phone
                mainViewModel.sendSmsCode()
                // The countdown starts right after the request is issued, so the button is locked
                // regardless of the send's result.
                countdown(tv_send_code)
            } else {
                ToastUtils.showShort("验证码已发送，请稍后")
            }
        }


        if (!TextUtils.isEmpty(username)) {
            et_phone.setText(username)
        }
        // Swaps the transformation method and icon, then moves the cursor to the trimmed text's
        // length. Without that step, changing the transformation would leave the cursor at its old
        // position.
        iv_login_psw_show.setOnClickListener {
            if (is_show) {
                iv_login_psw_show.setImageResource(R.mipmap.ic_login_psw_show)
                et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance())
            } else {
                iv_login_psw_show.setImageResource(R.mipmap.ic_login_psw_hide)
                et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            }
            is_show = !is_show
            val psw = et_psw.text.toString().trim()
            if (!TextUtils.isEmpty(psw)) {
                et_psw.setSelection(psw.length)
            }
        }

        findViewById<Button>(R.id.bt_login).setOnClickListener(View.OnClickListener {
            val phone = et_phone.text.toString().trim()
            val pwd = et_psw.text.toString().trim()
            val code = et_code.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入手机号")
                return@OnClickListener
            }

            // Only the field belonging to the active mode is required, so an empty password is
            // accepted in code mode, and the reverse.
            if (loginType == "1") {
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码")
                    return@OnClickListener
                }
            } else {
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码")
                    return@OnClickListener
                }
            }

            // The agreement check comes after field validation, so a missing field is reported
            // first.
            if (!isAgree) {
                ToastUtils.showShort("请阅读并同意用户隐私协议")
                return@OnClickListener
            }

            if (loginType == "1") {
                mainViewModel.loginState.phoneNumber = phone
                mainViewModel.loginState.smsCode = code
                login()
            } else {
                mainViewModel.loginState.phoneNumber = phone
                mainViewModel.loginState.smsCode = pwd
                loginPwd()
            }
        })


    }


    /**
     * Password path: once the result is non-null, it closes the loading popup and passes the
     * result on to loginSuccess, which reopens the popup.
     */
    private fun loginPwd() {
        mainViewModel.loginBySelfService2()
            .observe(this) {
                if (it != null) {
                    closeLoadPop()
                    LogUtils.d("=====", "loginBySelfService2 received")
                    loginSuccess(it)
                }
            }
    }

    /**
     * Code path: forwards any non-null result to loginSuccess. A null emission is ignored and
     * leaves the screen open.
     */
    private fun login() {
        mainViewModel.loginBySelfService()
            .observe(this) {
                if (it != null) {
                    loginSuccess(it)
                }
            }
    }

    /**
     * Second login stage. The result argument is not read here; login2 is driven by the access
     * token stored in preferences, which falls back to an empty string.
     */
    private fun loginSuccess(it: ResultData<LoginData>) {
        showLoadPop()
        val access_token = SPUtils.getInstance().getString("access_token", "")
        val param = LoginRequestResult("", "", "")
        mainViewModel.login2(access_token, param)
            .observe(this) {
                closeLoadPop()
                // Saves the token pair, then the success flag, and then finishes the activity with
                // RESULT_OK and an empty LoginRequestResult extra for the caller.
                SPUtils.getInstance().put("login_tokenKey", it.tokenKey)
                SPUtils.getInstance().put("login_tokenValue", it.tokenValue)
                ToastUtils.showShort("登录成功")
                SPUtils.getInstance().put("login_success", true)
                val activity = getActivity()
                if (activity != null) {
                    var intent = Intent()
                    var result = LoginRequestResult()
                    intent.putExtra("LoginRequestResult", result)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
    }

    /**
     * Bar colours and icon style are applied on every resume, so they are restored whenever the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = Color.WHITE// 状态栏颜色
        window.navigationBarColor = Color.WHITE // 导航栏颜色
        systemUiController.setBarsIconLightColor(false)
    }

    /**
     * Cancels any running timer before creating a new one, so only one countdown ever updates the
     * button.
     */
    private fun countdown(tv_send_code: TextView) {
        if (timer != null) {
            timer!!.cancel()
        }
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(l: Long) {
                // Integer division truncates the value; for example, l = 45300 ms is shown as 45.
                tv_send_code.text = "${(l / 1000)}S后重新发送"
            }

            override fun onFinish() {
                // Re-enables sending and restores the button label once the 60 seconds have
                // passed.
                isCanSend = true
                tv_send_code.text = "获取验证码"
                timer!!.cancel()
            }
        }
        timer!!.start()
    }

    /**
     * Cancelling here stops ticks from touching the TextView after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
        }
    }

}
