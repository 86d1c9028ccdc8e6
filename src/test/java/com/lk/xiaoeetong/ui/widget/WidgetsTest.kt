/*
 * Robolectric tests of two screen widgets, each built in a plain activity. A line view built from
 * an attribute set shows its key and value texts and an arrow when asked for one. A line view
 * built with no attributes keeps an empty key and a hidden arrow. The privacy popup loads its page
 * into a WebView and closes when either button is pressed, calling the listener method that
 * matches that button.
 */
package com.lk.xiaoeetong.ui.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lk.xiaoeetong.R
import com.lk.xiaoeetong.button
import com.lk.xiaoeetong.descendant
import com.lk.xiaoeetong.drainMainLooper
import com.lk.xiaoeetong.shownPopups
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WidgetsTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own activity;
     * setup() takes it through create, start and resume before get() returns it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() = drainMainLooper()

    @Test
    fun lineViewShowsItsAttributesOrKeepsItsDefaults() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.commonKeyText, "退出登录")
            .addAttribute(R.attr.commonValueText, "v1.0")
            .addAttribute(R.attr.commonIsShowArrow, "true")
            .build()
        val line = WidgetLineProjectView(activity, attrs)
        assertEquals("退出登录", line.findViewById<TextView>(R.id.tv_common_key).text)
        assertEquals("v1.0", line.findViewById<TextView>(R.id.tv_common_value).text)
        assertEquals(View.VISIBLE, line.findViewById<View>(R.id.iv_arrow).visibility)
        // With no attribute set the view falls back to its defaults, which the last two asserts
        // check.
        val plain = WidgetLineProjectView(activity)
        assertEquals("", plain.findViewById<TextView>(R.id.tv_common_key).text)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.iv_arrow).visibility)
    }

    @Test
    fun privacyPopupLoadsThePageAndAnswers() {
        val answers = mutableListOf<String>()
        // One new popup per button text, in order, so answers ends with one entry per choice: 同意
        // must lead to agree and 不同意 to disAgree.
        listOf("同意", "不同意").forEach { choice ->
            val popup = CustomAttachPopup(activity)
            popup.setListener(object : CustomAttachPopup.SelectListener {
                override fun agree() {
                    answers += "agree"
                }

                override fun disAgree() {
                    answers += "disAgree"
                }
            })
            popup.show()
            assertTrue(popup in shownPopups())
            val web = popup.descendant<android.webkit.WebView>()!!
            assertEquals("https://app.example/yinsi.html", shadowOf(web).lastLoadedUrl)
            // The button is found by its text, and the non-null assertion fails the test if the
            // popup has none with that text.
            popup.button(choice)!!.performClick()
            assertTrue(popup !in shownPopups())
        }
        assertEquals(listOf("agree", "disAgree"), answers)
    }
}
