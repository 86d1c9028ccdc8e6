/*
 * Robolectric tests launch SetttingActivity, WebViewActivity and AirActivity with an optional
 * "url" extra and check what each shows and the result it finishes with. Unlike the other test
 * classes there is no freshStart here; tearDown only drains the main looper.
 */
package com.lk.xiaoeetong

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lk.xiaoeetong.athmodules.courselive.activity.AirActivity
import com.lk.xiaoeetong.ui.widget.TitleBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The small screens: settings, the web page, and the unsupported link. */
@RunWith(AndroidJUnit4::class)
class ScreensTest {
    @After
    fun tearDown() = drainMainLooper()

    /**
     * Reified so that A::class.java can build the explicit intent, and crossinline because block
     * runs inside the onActivity lambda. The url extra is null when omitted, and use closes the
     * scenario afterwards.
     */
    private inline fun <reified A : Activity> start(url: String? = null, crossinline block: (A) -> Unit) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), A::class.java).putExtra("url", url)
        ActivityScenario.launch<A>(intent).use { it.onActivity { activity -> block(activity) } }
    }

    @Test
    fun settingsSignOutReturnsOkAndBackReturnsNothing() {
        start<SetttingActivity> { activity ->
            val row = activity.findViewById<View>(R.id.signOut)
            assertEquals("退出登录", row.findViewById<TextView>(R.id.tv_common_key).text)
            // The sign-out row finishes with RESULT_OK, which MainActivity treats as a request to
            // sign out.
            row.performClick()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
        start<SetttingActivity> { activity ->
            activity.findViewById<TitleBar>(R.id.titleBar).imgLeft.performClick()
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        }
    }

    @Test
    fun webViewActivityShowsItsUrl() {
        start<WebViewActivity>("https://legal-pages.example/yinsi.html") { activity ->
            assertEquals("https://legal-pages.example/yinsi.html", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }

    @Test
    fun airActivityShowsTheLinkAsTextAndClosesOnTap() {
        // The query holds angle-bracket tags; the expected text keeps them literally, so the link
        // must be shown as plain text, not parsed as HTML.
        start<AirActivity>("https://x.example/a?b=<i>c</i>") { activity ->
            assertEquals("不支持此链接:https://x.example/a?b=<i>c</i>", activity.findViewById<TextView>(R.id.air_support).text.toString())
            activity.findViewById<View>(R.id.feed_back_rela).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
