/*
 * Robolectric tests of LoginActivity. They cover the order of its input checks, the send-code
 * countdown, code and password login through StandInServer, the remembered agreement tick, the
 * password eye toggle and the agreement links. Each test launches the activity, drives views by
 * id, and waits on conditions with waitFor before asserting on toasts, the activity result and
 * SPUtils.
 */
package com.lk.xiaoeetong

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.blankj.utilcode.util.SPUtils
import com.lk.xiaoeetong.data.LoginRequestResult
import com.lk.xiaoeetong.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class LoginActivityTest {
    /**
     * The phone number used by every test that sends a code or logs in.
     */
    private val phone = "13800000001"

    /**
     * Every test starts from what freshStart() sets up.
     */
    @Before
    fun setUp() = freshStart()

    /**
     * Drains the main looper after each test so work a test has posted does not run into the next
     * one.
     */
    @After
    fun tearDown() = drainMainLooper()

    /**
     * use{} closes the scenario even when an assertion inside the block throws.
     */
    private fun start(block: (LoginActivity) -> Unit) =
        ActivityScenario.launch(LoginActivity::class.java).use { it.onActivity(block) }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Every tap passes through waitFor before the test reads the screen again.
     */
    private fun LoginActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        waitFor { true }
    }

    /**
     * Types the phone number, taps send, and waits until the server holds a code for that phone.
     * It returns the code so the test can type the correct one.
     */
    private fun LoginActivity.sendCode(): String {
        type(R.id.et_phone, phone)
        tap(R.id.tv_send_code)
        waitFor("sms code") { StandInServer.smsCode(phone) != null }
        return StandInServer.smsCode(phone)!!
    }

    /** The login finished with RESULT_OK, the shop's token stored in SPUtils. */
    private fun LoginActivity.assertLoggedIn() {
        // A finished login closes the activity, so isFinishing signals that the flow has ended.
        waitFor("login") { isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        // The result intent must carry the LoginRequestResult under this key.
        assertNotNull(shadowOf(this).resultIntent.getParcelableExtra<LoginRequestResult>("LoginRequestResult"))
        assertEquals("xe_token", SPUtils.getInstance().getString("login_tokenKey"))
        // The stored token must be one the server issued for a shop session.
        assertTrue(StandInServer.isShopSession(SPUtils.getInstance().getString("login_tokenValue")))
        assertTrue(SPUtils.getInstance().getBoolean("login_success"))
    }

    /**
     * A tap without a phone number only warns. After a send, the label counts down one second at a
     * time from 60, and a tap during the countdown is refused with a toast.
     */
    @Test
    fun sendCodeCountsDown() {
        start { activity ->
            activity.tap(R.id.tv_send_code)
            assertEquals("请输入手机号", latestToast())
            activity.sendCode()
            val label = activity.findViewById<TextView>(R.id.tv_send_code)
            assertEquals("60S后重新发送", label.text)
            // Advancing the main looper by exactly one second moves the label from 60 to 59, which
            // shows the countdown ticks on the main thread.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("59S后重新发送", label.text)
            activity.tap(R.id.tv_send_code)
            assertEquals("验证码已发送，请稍后", latestToast())
        }
    }

    /**
     * A wrong code keeps the activity open and shows the server's message; the right code then
     * completes the login.
     */
    @Test
    fun codeLoginStoresTheShopLogin() {
        storeAccessToken()
        start { activity ->
            val code = activity.sendCode()
            // Ticks the agreement box; login does not get past its checks without it.
            activity.tap(R.id.iv_select_rember_psw)
            // Picks a code certain to differ from the real one: 111111 if the real code is 000000,
            // otherwise 000000.
            activity.type(R.id.et_code, if (code == "000000") "111111" else "000000")
            activity.tap(R.id.bt_login)
            waitFor("server's message") { latestToast() == "验证码错误" }
            assertFalse(activity.isFinishing)
            activity.type(R.id.et_code, code)
            activity.tap(R.id.bt_login)
            activity.assertLoggedIn()
        }
    }

    /**
     * Switching to password login replaces the code row ll with the password row ll_psw and
     * relabels the switch so it offers code login back.
     */
    @Test
    fun passwordLoginAfterToggle() {
        storeAccessToken()
        start { activity ->
            activity.tap(R.id.tv_change_login_type)
            assertEquals("验证码登录", activity.findViewById<TextView>(R.id.tv_change_login_type).text)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.ll).visibility)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_psw).visibility)
            activity.type(R.id.et_phone, phone)
            activity.type(R.id.et_psw, "abc123")
            activity.tap(R.id.iv_select_rember_psw)
            activity.tap(R.id.bt_login)
            activity.assertLoggedIn()
        }
    }

    /**
     * Login's checks run in a fixed order: phone first, then code or password depending on the
     * mode, then the agreement, each with its own toast. The tick must still be set when the
     * activity is launched again.
     */
    @Test
    fun checksComeInOrderAndAgreementIsRemembered() {
        start { activity ->
            activity.tap(R.id.bt_login)
            assertEquals("请输入手机号", latestToast())
            activity.type(R.id.et_phone, phone)
            activity.tap(R.id.bt_login)
            assertEquals("请输入验证码", latestToast())
            activity.tap(R.id.tv_change_login_type)
            activity.tap(R.id.bt_login)
            assertEquals("请输入密码", latestToast())
            activity.type(R.id.et_psw, "abc123")
            activity.tap(R.id.bt_login)
            assertEquals("请阅读并同意用户隐私协议", latestToast())
            activity.tap(R.id.iv_select_rember_psw)
        }
        // A second launch must show the tick, so the choice has to be stored rather than held only
        // in the view.
        start { assertTrue(it.findViewById<ImageView>(R.id.iv_select_rember_psw).isSelected) }
    }

    /**
     * The eye icon toggles the password between shown and hidden, swaps its drawable and keeps the
     * cursor at the end. Each agreement link starts WebViewActivity with its page's url.
     */
    @Test
    fun passwordShowsAndHidesAndAgreementLinksOpen() {
        start { activity ->
            val psw = activity.findViewById<EditText>(R.id.et_psw)
            val eye = activity.findViewById<ImageView>(R.id.iv_login_psw_show)
            psw.setText("abc123")
            activity.tap(R.id.iv_login_psw_show)
            assertTrue(psw.transformationMethod is HideReturnsTransformationMethod)
            assertEquals(R.mipmap.ic_login_psw_hide, shadowOf(eye.drawable).createdFromResId)
            // After the toggle, the cursor sits after all six characters of abc123.
            assertEquals(6, psw.selectionStart)
            activity.tap(R.id.iv_login_psw_show)
            assertTrue(psw.transformationMethod is PasswordTransformationMethod)
            assertEquals(R.mipmap.ic_login_psw_show, shadowOf(eye.drawable).createdFromResId)
            listOf(R.id.tv_agree2 to "https://legal-pages.example/yinsi.html", R.id.tv_agree3 to "https://legal-pages.example/xieyi.html")
                .forEach { (link, url) ->
                    activity.tap(link)
                    // nextStartedActivity takes the intent off Robolectric's queue, so each link's
                    // check sees only the activity it started.
                    val started = shadowOf(activity).nextStartedActivity
                    assertEquals(WebViewActivity::class.java.name, started.component!!.className)
                    assertEquals(url, started.getStringExtra("url"))
                }
        }
    }
}
