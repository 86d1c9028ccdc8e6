/*
 * Hosts the shop web page inside a title-bar layout and keeps the page's login state in step with
 * the app. A Compose consent dialog sits over the web view. Messages from the page's JavaScript
 * bridge ask for login, report logout, set the bar title or open outside links. The stored login
 * token is synced into the web view at start. Later tokens arrive through activity results: from
 * the login screen after a bridge login request, and from the registered launcher's login flow.
 * The back key and the left bar icon share one rule: go back in web history, or exit on a second
 * press within two seconds.
 */
package com.lk.xiaoeetong

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lk.xiaoeetong.basic.BasicActivity
import com.lk.xiaoeetong.commons.AppContext
import com.lk.xiaoeetong.commons.Constants
import com.lk.xiaoeetong.commons.CustomTabs
import com.lk.xiaoeetong.commons.DataStoreCommon
import com.lk.xiaoeetong.commons.GsonCommon
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.data.LoginRequestResult
import com.lk.xiaoeetong.net.HttpManager
import com.lk.xiaoeetong.net.OkGoUtils
import com.lk.xiaoeetong.ui.PrivacyPolicyConfirmationDialogCompose
import com.lk.xiaoeetong.ui.theme.XiaoEeTongTheme
import com.lk.xiaoeetong.ui.widget.TitleBar
import com.lk.xiaoeetong.viewmodel.MainViewModel
import com.lxj.xpopup.XPopup
import com.xiaoe.shop.webcore.core.XEToken
import com.xiaoe.shop.webcore.core.XiaoEWeb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MainActivity : BasicActivity() {

    /**
     * Supplies the LiveData-based access-token, login and sign-out calls used by the result and
     * logout handlers.
     */
    private val mainViewModel: MainViewModel by viewModels()

    private var xiaoEWeb: XiaoEWeb? = null

    private var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    /**
     * Lets getAccessToken run only once, on the first bridge event; every later call returns at
     * once.
     */
    var isFirst = true

    /**
     * Stays true until the first title event, so consent shows the loading popup only while no
     * title has arrived, and that first title closes it.
     */
    var isFirstAgreeYinsi = true



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initView()

        // Registering here, inside onCreate, puts the result callback in place before the activity
        // is started, as the Activity Result API requires.
        registerForActivity()
    }


    private fun initView() {
        val layout = findViewById<RelativeLayout>(R.id.layout)
        val bar = findViewById<TitleBar>(R.id.titleBar)
        bar.setView(this)

        bar.imgRight.visibility = View.GONE
        bar.imgLeft.visibility = View.GONE

        val composeView = ComposeView(this)
        composeView.setContent {
            XiaoEeTongTheme {
                PrivacyPolicyConfirmationDialogCompose(
                    // The first page title may come before consent; then no loading popup shows.
                    doneClick = { if (isFirstAgreeYinsi) showLoadPop() },
                    refuseClick = { finish() },
                    onUserAgreementClick = { openWebView("https://legal-pages.example/xieyi.html") },
                    onPrivacyPolicyClick = { openWebView("https://legal-pages.example/yinsi.html") },
                )
            }
        }
        layout.addView(composeView)


        // The -1 sizes are MATCH_PARENT, so the web view fills the layout that also holds the
        // consent dialog.
        xiaoEWeb = XiaoEWeb.with(this)
            .setWebParent(layout, ViewGroup.LayoutParams(-1, -1))
            .useDefaultUI()
            .useDefaultTopIndicator()
            .buildWeb()
            .loadUrl("https://shop.example")

        // Each bridge message is handled by its numeric type; any other type only reaches the
        // getAccessToken call at the end.
        xiaoEWeb?.setJsBridgeListener { type, jsCallbackResponse ->
            LogUtils.d("=====", "setJsBridgeListener:" + type + "   jsCallbackResponse:" + Gson().toJson(jsCallbackResponse))
            // 2: 需要登录, 3: 退出登录, 4: 页面标题, 5: 外部打开链接
            when (type) {
                2 -> {
                    // Both dialog buttons call handlerBack, so the page that asked for login is
                    // left whether the user goes to log in or cancels.
                    XPopup.Builder(this)
                        .asConfirm("",
                            "此功能需要登录，是否前往登录页面进行登录",
                            {
                                // Request code 123456 is matched in onActivityResult, which then
                                // reads the saved token pair and syncs it.
                                startActivityForResult(
                                    Intent(this, LoginActivity::class.java),
                                    123456
                                )
                                xiaoEWeb?.handlerBack()
                            },
                            {
                                xiaoEWeb?.handlerBack()
                            })
                        .show()
                }

                3 -> {
                    // Ends the session on the server through the view model first, then clears the
                    // web SDK's own login with userLogout.
                    signOut()
                    XiaoEWeb.userLogout(this)
                }

                5 -> {
                    val url = jsCallbackResponse.responseData
                    CustomTabs.startChromeWebTabs(this@MainActivity, url)
                }

                // Sets the bar icons from the page title. "我的" shows only the right settings icon
                // and "小鹿专升本" hides both. Any other title, or an empty or null one, shows only the
                // left back icon. An empty title leaves the old bar title unchanged.
                4 -> {
                    //如果是我的 右侧显示设置图标
                    if (jsCallbackResponse != null && !TextUtils.isEmpty(jsCallbackResponse.responseData)) {
                        bar.setTitle(jsCallbackResponse.responseData)
                    }
                    if (jsCallbackResponse != null && !TextUtils.isEmpty(jsCallbackResponse.responseData) && (jsCallbackResponse.responseData == "我的")) {
                        bar.imgRight.visibility = View.VISIBLE
                        bar.imgLeft.visibility = View.GONE
                    } else if (jsCallbackResponse != null && !TextUtils.isEmpty(jsCallbackResponse.responseData) && (jsCallbackResponse.responseData == "小鹿专升本")) {
                        bar.imgLeft.visibility = View.GONE
                        bar.imgRight.visibility = View.GONE
                    } else {
                        bar.imgLeft.visibility = View.VISIBLE
                        bar.imgRight.visibility = View.GONE
                    }
                    if (isFirstAgreeYinsi) {
                        isFirstAgreeYinsi = false
                        closeLoadPop()
                    }
                }
            }
            // Called after every bridge message, but the isFirst guard makes only the first one do
            // any work.
            getAccessToken()
        }

        // Reads the saved login JSON once via first(). If nothing is stored, Gson gives null for
        // the null string and no token is synced.
        lifecycleScope.launch {
            val tokenData = DataStoreCommon.getDataStore(AppContext.getApplication())
                .data.map {
                    it[Constants.DSKey.loginData]
                }.first()
            val loginData = GsonCommon.gson.fromJson(tokenData, LoginData::class.java)
            if (loginData != null) {
                xiaoEWeb?.sync(
                    XEToken(
                        loginData.tokenKey,
                        loginData.tokenValue
                    )
                )
            }

        }

        bar.imgRight.setOnClickListener {
            // Request code 1234 comes back to onActivityResult, where RESULT_OK backs out of web
            // history and logs out.
            startActivityForResult(Intent(this@MainActivity, SetttingActivity::class.java), 1234)
        }

        // Same rule as the hardware back key in onKeyDown.
        bar.imgLeft.setOnClickListener {
            if (xiaoEWeb?.canGoBack() == true) {
                xiaoEWeb?.handlerBack()
            } else if (System.currentTimeMillis() - mExitTime > 2000) {
                mExitTime = System.currentTimeMillis()
                ToastUtils.showShort("再按一次退出程序")
            } else {
                finish()
            }
        }
    }


    /**
     * Time of the last press that showed the exit toast. Example: a press at 10000 ms shows the
     * toast; the next at 11500 ms is 1500 ≤ 2000 and finishes, but one at 12500 ms shows the toast
     * again.
     */
    private var mExitTime: Long = 0

    private fun openWebView(url: String) {
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", url))
    }

    /**
     * Handles a result carrying a LoginRequestResult: it fetches a fresh access token, then passes
     * it with that result to login2 and syncs the returned token pair into the web view. Results
     * without that extra are ignored.
     */
    private fun registerForActivity() {
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // 在这里处理返回结果
                val data: Intent? = result.data
                val lrResult = data?.getParcelableExtra<LoginRequestResult>("LoginRequestResult")
                if (lrResult != null) {
                    LogUtils.d(
                        "=====",
                        "registerForActivity:   LoginRequestResult:" + Gson().toJson(lrResult)
                    )
                    //最新的token
                    mainViewModel.getAccessToken().observe(this@MainActivity) { access ->
                        if (access.isBlank()) return@observe
                        LogUtils.d(
                            "=====",
                            "registerForActivity:   access:" + Gson().toJson(access)
                        )
                        mainViewModel.login2(access, lrResult).observe(this@MainActivity) {
                            xiaoEWeb?.sync(XEToken(it.tokenKey, it.tokenValue))
                        }
                    }
                }
            }
    }

    /**
     * A blank access token stops here, so syncNot runs only after the server sign-out call
     * returns.
     */
    private fun signOut() {
        mainViewModel.getAccessToken().observe(this) { access ->
            if (access.isBlank()) return@observe
            mainViewModel.signOut(access).observe(this) {
                xiaoEWeb?.syncNot()
            }
        }
    }

    /**
     * Reapplied on every resume: the window is laid out inside the system bars, both bars are
     * white, and their icons are drawn dark.
     */
    override fun onResume() {
        super.onResume()
        //状态栏白色
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.WHITE
        systemUiController.setBarsIconLightColor(false)
        xiaoEWeb?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The web view gets the same pause, resume and destroy callbacks as the activity.
        xiaoEWeb?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        xiaoEWeb?.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (xiaoEWeb?.canGoBack() == true) {
                xiaoEWeb?.handlerBack()
            } else if (System.currentTimeMillis() - mExitTime > 2000) {
                mExitTime = System.currentTimeMillis()
                ToastUtils.showShort("再按一次退出程序")
            } else {
                finish()
            }

            // Returning true consumes every back press, so the default back action never runs and
            // exit happens only through the double-press rule.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("onActivityResult", "onActivityResult:requestCode:${requestCode}")
        // The loop makes at most eleven back steps (0..10). As soon as no web history remains, it
        // signs out on the server and in the web SDK, then stops.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            for (i in 0..10) {
                if (xiaoEWeb?.canGoBack() == true) {
                    xiaoEWeb?.handlerBack()
                } else {
                    signOut()
                    XiaoEWeb.userLogout(this)
                    break
                }
            }
        } else if (requestCode == 123456 && resultCode == Activity.RESULT_OK) {
            // Missing keys give empty strings, and those are still passed to sync.
            val tokenKey: String = SPUtils.getInstance().getString("login_tokenKey", "")
            val tokenValue: String = SPUtils.getInstance().getString("login_tokenValue", "")
            xiaoEWeb?.sync(XEToken(tokenKey, tokenValue))
        } else {
            // Any other request code is passed to the web view so its own started activities get
            // their results.
            xiaoEWeb?.onActivityResult(requestCode, resultCode, data)
        }
    }


    private fun getAccessToken() {
        if (!isFirst) {
            return
        }
        isFirst = false
        // With no saved login flag, the web view is told via syncNot before the token request goes
        // out.
        val loginSuccess: Boolean = SPUtils.getInstance().getBoolean("login_success", false)
        if (!loginSuccess) {
            xiaoEWeb?.syncNot()
        }

        // The GET sends no parameters. A successful response is stored whole under access_token;
        // an error is only logged.
        val paramMap: MutableMap<String, String> = LinkedHashMap()
        OkGoUtils().asyncGet(
            "https://api.example/token.php",
            paramMap,
            object : HttpManager.Callback {
                override fun onResponse(result: String?) {
                    SPUtils.getInstance().put("access_token", result)
                }

                override fun onError(error: String?) {
                    LogUtils.d("=====", "onError:" + error)
                }
            })
    }

}
