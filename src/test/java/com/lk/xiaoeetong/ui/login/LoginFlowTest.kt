/*
 * Compose UI tests drive LoginActivity through sending a code, the login checks, completing
 * region, school and major, and the agreement links. StandInServer issues the SMS codes and holds
 * the accounts. Each test gets freshStart and a new launch in setUp, and tearDown closes the
 * scenario before draining the looper. Fields are found by their SetText action, taps go to nodes
 * with both the text and a click action, and until pairs Compose's waitUntil with a main-looper
 * idle so replies posted from network threads are processed. finishedWith reads the
 * LoginRequestResult parcelable from the result intent.
 */
package com.lk.xiaoeetong.ui.login

import android.app.Activity
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lk.xiaoeetong.data.LoginRequestResult
import com.lk.xiaoeetong.descendant
import com.lk.xiaoeetong.drainMainLooper
import com.lk.xiaoeetong.freshStart
import com.lk.xiaoeetong.latestToast
import com.lk.xiaoeetong.standin.StandInServer
import com.lk.xiaoeetong.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LoginFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by launch, and replaced when a test closes and relaunches.
     */
    private lateinit var scenario: ActivityScenario<LoginActivity>
    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        freshStart()
        launch()
    }

    @After
    fun tearDown() {
        scenario.close()
        drainMainLooper()
    }

    private fun launch() {
        scenario = ActivityScenario.launch(LoginActivity::class.java)
        scenario.onActivity { activity = it }
    }

    /**
     * Index counts the editable nodes on screen now, so field(0) is the phone on the login screen
     * but the search or major field on later screens.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun tapText(text: String) {
        // Requiring a click action picks the clickable node, not a bare label with the same text.
        compose.onNode(hasText(text) and hasClickAction()).performClick()
        compose.waitForIdle()
    }

    /**
     * Each poll idles the main looper through waitFor, and waitUntil fails after 10 seconds.
     */
    private fun until(what: String, condition: () -> Boolean) = compose.waitUntil(10_000) {
        waitFor(what) { true }
        condition()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Sends a code to the phone and logs in with it and the agreement checked. */
    private fun login(phone: String) {
        field(0).performTextInput(phone)
        tapText("获取验证码")
        // The code exists on the server only after it handled the send request.
        until("sms code") { StandInServer.smsCode(phone) != null }
        field(1).performTextInput(StandInServer.smsCode(phone)!!)
        // The one clickable node with neither Text nor EditableText is taken to be the agreement
        // checkbox.
        compose.onNode(
            hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.EditableText)
        ).performClick()
        tapText("登录")
    }

    /** Opens a list from the field showing the label, takes the item, and is back at 完善信息. */
    private fun choose(label: String, item: String) {
        tapText(label)
        // The list replaces the "完善信息" screen, so the test waits until the item shows and that
        // title is gone.
        until("list") { shows(item) && !shows("完善信息") }
        tapText(item)
        until("chosen") { shows(item) && shows("完善信息") }
    }

    private fun finishedWith(): LoginRequestResult {
        until("finished") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getParcelableExtra("LoginRequestResult")!!
    }

    @Test
    fun typingAndSendingACode() {
        field(0).performTextInput("123")
        tapText("获取验证码")
        // Three digits are rejected before any request is sent.
        assertEquals("手机号有误", latestToast())
        field(0).performTextClearance()
        field(0).performTextInput("13912345678")
        field(1).performTextInput("1234567")
        // Seven digits were typed but only "123456" shows, so the code field keeps at most six
        // characters.
        compose.onNodeWithText("123456").assertIsDisplayed()
        tapText("获取验证码")
        until("countdown") { compose.onAllNodes(hasText("秒后重新获取", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // While the countdown runs, its button is disabled.
        compose.onNode(hasText("秒后重新获取", substring = true) and hasClickAction()).assertIsNotEnabled()
        assertTrue(StandInServer.smsCode("13912345678") != null)
    }

    @Test
    fun loginChecksComeInOrder() {
        // The checks come one at a time: phone first, then code, then agreement, each shown as a
        // toast.
        tapText("登录")
        assertEquals("手机号有误", latestToast())
        field(0).performTextInput("13912345678")
        tapText("登录")
        assertEquals("验证码不能为空", latestToast())
        field(1).performTextInput("123456")
        tapText("登录")
        assertEquals("请勾选协议", latestToast())
    }

    @Test
    fun loginFinishesOrAsksToCompleteInformation() {
        login("13800000001")
        // This account needs no further information, so login finishes at once with an empty
        // result.
        assertEquals(LoginRequestResult(), finishedWith())
        scenario.close()
        // A new launch gives a fresh activity for a second account that must complete its
        // information.
        launch()
        login("13900000020")
        until("完善信息") { shows("完善信息") }
    }

    @Test
    fun completeInformationChoosesRegionAndSchool() {
        login("13900000021")
        until("完善信息") { shows("完善信息") }
        tapText("请选择学校")
        // Choosing a school before a region only shows a toast.
        assertEquals("请先选择城市", latestToast())
        choose("请选择地区", "浙江省")
        tapText("请选择学校")
        until("schools") { shows("浙江大学") }
        // On the school list, field(0) is the search box; typing filters out "浙江大学".
        field(0).performTextInput("工业")
        until("search") { !shows("浙江大学") }
        tapText("浙江工业大学")
        until("school") { shows("浙江工业大学") && shows("完善信息") }
        // Changing the region resets the school to its placeholder.
        choose("浙江省", "北京市")
        assertTrue(shows("请选择学校"))
    }

    @Test
    fun savingChecksFieldsThenFinishes() {
        login("13900000022")
        until("完善信息") { shows("完善信息") }
        // Saving checks region, then school, then major, one toast each.
        tapText("保存,进入墨巢")
        assertEquals("请选择地区", latestToast())
        choose("请选择地区", "上海市")
        tapText("保存,进入墨巢")
        assertEquals("请选择学校", latestToast())
        choose("请选择学校", "复旦大学")
        tapText("保存,进入墨巢")
        assertEquals("请填写专业", latestToast())
        field(0).performTextInput("汉语言文学")
        tapText("保存,进入墨巢")
        assertEquals(LoginRequestResult("上海市", "复旦大学", "汉语言文学"), finishedWith())
        // Saving also marks the account complete on the server.
        assertTrue(StandInServer.account("13900000022")!!.isComplete())
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val text = compose.onNodeWithText("我已阅读并同意", substring = true)
        val layout = mutableListOf<TextLayoutResult>()
        text.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        // Offsets 9 and 16 fall inside the two link spans. Each link opens a WebView in the same
        // window, and "返回" brings back the login screen.
        listOf(9 to "http://app.example/xieyi.html", 16 to "http://app.example/yinsi.html").forEach { (offset, url) ->
            text.performTouchInput { click(layout[0].getBoundingBox(offset).center) }
            compose.waitForIdle()
            val web = activity.window.decorView.descendant<WebView>()!!
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            compose.onNodeWithContentDescription("返回").performClick()
            compose.waitForIdle()
            compose.onNodeWithText("验证码登录").assertIsDisplayed()
        }
    }
}
