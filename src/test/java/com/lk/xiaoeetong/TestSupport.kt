package com.lk.xiaoeetong

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import com.blankj.utilcode.util.SPUtils
import com.lk.xiaoeetong.commons.AppContext
import com.lk.xiaoeetong.commons.DataStoreCommon
import com.lk.xiaoeetong.commons.toEntityDataByGson
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.data.ResultData
import com.lk.xiaoeetong.extension.mediaTypeApplicationJson
import com.lk.xiaoeetong.standin.StandInServer
import com.lk.xiaoeetong.standin.installChuckProvider
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A fresh start: the stand-in server's data as shipped, no stored preferences. */
fun freshStart() {
    // Restores the server's shipped data and empties DataStore and SPUtils, so tests share no
    // state.
    StandInServer.start()
    installChuckProvider()
    runBlocking { DataStoreCommon.getDataStore(AppContext.application).edit { it.clear() } }
    SPUtils.getInstance().clear()
}

/** Runs the main looper until the condition holds (network answers arrive on other threads). */
fun waitFor(what: String = "condition", condition: () -> Boolean) {
    // Each wait gets up to 10 s of real time.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idles before the check, so callbacks already posted can satisfy it with no sleep.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Fails the test with the label once the time is up.
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/**
 * Drains the main looper at the end of a test that showed Compose content. Work on other threads
 * (network answers, DataStore writes) gets a moment first: what it posts after the test would be
 * dropped, and later Compose tests would never get idle.
 */
fun drainMainLooper() {
    // Gives other threads time to post first. idleFor then runs main-looper tasks due within one
    // fake second.
    Thread.sleep(200)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The text of the latest toast, made by Toast.makeText or by blankj's ToastUtils. */
fun latestToast(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    // ToastUtils shows a custom view, which has no text of its own, so its first TextView is read.
    return ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.descendant<TextView>()?.text?.toString()
}

/** The login token the shop pages see, "" when logged out. */
fun shopToken(): String = CookieManager.getInstance().getCookie("https://shop.example")
    ?.split("; ")?.firstOrNull { it.startsWith("xe_token=") }?.substringAfter('=') ?: ""

/** The popup views of XPopup showing now, newest last. */
fun shownPopups(): List<BasePopupView> = ShadowDialog.getShownDialogs().filter { it.isShowing }
    .mapNotNull { it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? BasePopupView }

/** The first view of the type under this one. */
inline fun <reified T : View> View.descendant(): T? = descendant(T::class.java)

/**
 * Depth-first and pre-order. The view itself counts when it matches.
 */
fun <T : View> View.descendant(type: Class<T>): T? {
    if (type.isInstance(this)) return type.cast(this)
    if (this is ViewGroup) (0 until childCount).forEach { i -> getChildAt(i).descendant(type)?.let { return it } }
    return null
}

/** The button with this text under the view. */
fun View.button(text: String): View? {
    // Matches any TextView with exactly this text, Buttons included.
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) (0 until childCount).forEach { i -> getChildAt(i).button(text)?.let { return it } }
    return null
}

/** Fetches an access token as MainActivity does at its first bridge event, into SPUtils. */
fun storeAccessToken(): String {
    val request = Request.Builder().url("https://api.example/token.php").build()
    // The whole response body is stored as the token, unparsed.
    return OkHttpClient().newCall(request).execute().body!!.string().also { SPUtils.getInstance().put("access_token", it) }
}

/** Signs the phone in on the school and shop servers as the app does, giving the shop's login. */
fun shopLogin(phone: String): LoginData {
    // A new client with no app interceptors: it sends a code, logs in with it, then logs in on the
    // shop with the school token. Any missing data fails the test through !!.
    val client = OkHttpClient()
    fun post(url: String, json: String) = client.newCall(
        Request.Builder().url(url).post(json.toRequestBody(mediaTypeApplicationJson)).build()
    ).execute().body!!.string()
    post("https://api.schoolapp.example/api/login/register_yzm", "{\"phone\":\"$phone\"}")
    val school = post(
        "https://api.schoolapp.example/api/login/login_yzm",
        "{\"phone\":\"$phone\",\"yzm\":\"${StandInServer.smsCode(phone)}\"}"
    ).toEntityDataByGson<ResultData<LoginData>>()!!.data!!
    val access = storeAccessToken()
    return post(
        "https://api.xiaoe-tech.com/xe.sdk.account.login/2.0.0",
        "{\"token\":\"${school.tokenValue}\",\"access_token\":\"$access\"}"
    ).toEntityDataByGson<ResultData<LoginData>>()!!.data!!
}
