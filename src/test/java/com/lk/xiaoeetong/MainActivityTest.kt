/*
 * Robolectric tests drive MainActivity through its privacy-consent dialog, the WebView bridge and
 * title events, the back key and the settings round trip. Results are checked in the shop cookie,
 * DataStore, SPUtils, started intents and the XPopup dialogs on screen. Each test starts from
 * freshStart with cookies removed. Stored consent and login are set with agreed and loggedIn
 * before the activity launches. The bridge and title helpers reach the WebView through Robolectric
 * shadows and then idle the main looper, so posted work runs before the assertions. Network and
 * DataStore work finishes on other threads, so checks on it poll through waitFor.
 */
package com.lk.xiaoeetong

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.blankj.utilcode.util.SPUtils
import com.lk.xiaoeetong.commons.Constants
import com.lk.xiaoeetong.commons.DataStoreCommon
import com.lk.xiaoeetong.standin.StandInServer
import com.lk.xiaoeetong.ui.PrivacyPolicyConfirmationDialogCompose
import com.lk.xiaoeetong.ui.widget.TitleBar
import com.lxj.xpopup.core.ConfirmPopupView
import com.lxj.xpopup.core.LoadingPopupView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    /**
     * An empty rule, because ActivityScenario launches the activities; the rule only finds and
     * clicks the Compose nodes they set.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The first URL the activity is expected to load, compared with the WebView's lastLoadedUrl.
     */
    private val shop = "https://shop.example"

    @Before
    fun setUp() {
        freshStart()
        // freshStart leaves cookies alone, so an xe_token cookie from an earlier test would
        // otherwise make shopToken non-empty at start.
        CookieManager.getInstance().removeAllCookies(null)
    }

    @After
    fun tearDown() = drainMainLooper()

    /**
     * Stores 1 under the privacy key, the value the first test waits for after tapping "同意", so
     * the activity starts past the consent dialog.
     */
    private fun agreed() = runBlocking {
        DataStoreCommon.putBasicType(DataStoreCommon.DSK_PRIVACY_POLICY, 1)
    }

    /** A login stored by an earlier session, as LoginActivity leaves it. */
    private fun loggedIn(phone: String) = shopLogin(phone).also {
        // shopLogin makes real calls to StandInServer, so StandInServer must already be started by
        // freshStart; the resulting LoginData is what MainActivity is expected to read at start
        // and turn into the shop cookie.
        runBlocking { DataStoreCommon.putEntity(Constants.DSKey.loginData, it) }
        // The login_success flag matters: the test that stores loginData without it expects the
        // first bridge event to clear the shop token.
        SPUtils.getInstance().put("login_success", true)
    }

    /**
     * Each call is a separate launch that use closes afterwards, and the block runs on the main
     * thread through onActivity.
     */
    private fun start(block: (MainActivity) -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use { scenario -> scenario.onActivity(block) }

    /**
     * Takes the first WebView under R.id.layout; the !! fails the test if none was added.
     */
    private fun MainActivity.web() = findViewById<View>(R.id.layout).descendant<WebView>()!!

    private fun MainActivity.bar() = findViewById<TitleBar>(R.id.titleBar)

    /** A bridge event as the shop pages post it. */
    private fun MainActivity.bridge(type: Int, data: String?) {
        // Looks up the object the activity registered under "XiaoEJsBridge" with
        // addJavascriptInterface.
        val bridge = shadowOf(web()).getJavascriptInterface("XiaoEJsBridge")
        // Calls postMessage(int, String) by reflection, the way a page's script reaches the
        // object; isAccessible allows the call whatever the class's visibility.
        bridge.javaClass.getMethod("postMessage", Int::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, type, data)
        // A condition that is already true idles the main looper once, so whatever the bridge
        // posted has run.
        waitFor { true }
    }

    private fun MainActivity.title(title: String) {
        // Stands for the page reporting its title through the registered WebChromeClient.
        shadowOf(web()).webChromeClient.onReceivedTitle(web(), title)
        waitFor { true }
    }

    @Test
    fun firstStartAsksForPrivacyConsentOnce() {
        start { activity ->
            compose.onNodeWithText("用户协议与隐私政策").assertIsDisplayed()
            // The shop page is expected to load even while the consent dialog is still showing.
            assertEquals("$shop", shadowOf(activity.web()).lastLoadedUrl)
            compose.onNodeWithText("同意").performClick()
            // The DataStore write completes asynchronously after the click, so the test polls
            // instead of reading once.
            waitFor("stored consent") {
                runBlocking { DataStoreCommon.getDataStore(activity).data.first()[DataStoreCommon.DSK_PRIVACY_POLICY] } == 1
            }
            // After consent, the newest popup is expected to be a loading popup.
            assertTrue(shownPopups().last() is LoadingPopupView)
        }
        // The second launch finds consent stored, so the dialog must not appear again.
        start { compose.onNodeWithText("用户协议与隐私政策").assertDoesNotExist() }
    }

    @Test
    fun titleBeforeConsentLeavesNoLoadingAfterConsent() {
        start { activity ->
            activity.title("首页")
            compose.onNodeWithText("同意").performClick()
            waitFor("stored consent") {
                runBlocking { DataStoreCommon.getDataStore(activity).data.first()[DataStoreCommon.DSK_PRIVACY_POLICY] } == 1
            }
            // Gives late posts a chance to show a popup before the assertion.
            drainMainLooper()
            assertTrue(shownPopups().none { it is LoadingPopupView })
        }
    }

    @Test
    fun consentCallsDoneOnceThoughLaterWritesEmitIt() {
        var done = 0
        // SetttingActivity only serves as a host for the dialog content set with setContent.
        ActivityScenario.launch(SetttingActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent { PrivacyPolicyConfirmationDialogCompose(doneClick = { done++ }, onUserAgreementClick = {}, onPrivacyPolicyClick = {}) }
            }
            compose.onNodeWithText("同意").performClick()
            // loggedIn writes DataStore again after the click; done must still count 1, so these
            // later emissions must not call doneClick a second time.
            loggedIn("13900000007")
            drainMainLooper()
            assertEquals(1, done)
        }
    }

    @Test
    fun refusingConsentFinishes() {
        start { activity ->
            compose.onNodeWithText("不同意").performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun consentLinksOpenTheAgreementPages() {
        start { activity ->
            val text = compose.onNodeWithText("请仔细阅读", substring = true)
            val layout = mutableListOf<TextLayoutResult>()
            // GetTextLayoutResult fills the list with the text's layout, which gives a bounding
            // box for each character offset.
            text.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
            // Offsets 8 and 16 are character positions inside each link span; the tap hits the
            // center of that character's box.
            listOf(8 to "https://legal-pages.example/xieyi.html", 16 to "https://legal-pages.example/yinsi.html")
                .forEach { (offset, url) ->
                    text.performTouchInput { click(layout[0].getBoundingBox(offset).center) }
                    // nextStartedActivity removes the intent it returns, so each iteration sees
                    // only its own start.
                    val started = shadowOf(activity).nextStartedActivity
                    assertEquals(WebViewActivity::class.java.name, started.component!!.className)
                    assertEquals(url, started.getStringExtra("url"))
                }
        }
    }

    @Test
    fun titleEventSetsTitleAndIconsAndClosesLoading() {
        agreed()
        start { activity ->
            waitFor("loading popup") { shownPopups().any { it is LoadingPopupView } }
            // This title is expected to close the loading popup, show the right icon and hide the
            // left one.
            activity.title("我的")
            assertTrue(shownPopups().none { it is LoadingPopupView })
            assertEquals("我的", activity.bar().findViewById<android.widget.TextView>(R.id.tvTitle).text)
            assertEquals(View.VISIBLE, activity.bar().imgRight.visibility)
            assertEquals(View.GONE, activity.bar().imgLeft.visibility)
            // This title hides both icons.
            activity.title("小鹿专升本")
            assertEquals(View.GONE, activity.bar().imgRight.visibility)
            assertEquals(View.GONE, activity.bar().imgLeft.visibility)
            // An empty title is expected to leave the bar text at "小鹿专升本" and show the left icon.
            activity.title("")
            assertEquals("小鹿专升本", activity.bar().findViewById<android.widget.TextView>(R.id.tvTitle).text)
            assertEquals(View.VISIBLE, activity.bar().imgLeft.visibility)
            assertEquals(View.GONE, activity.bar().imgRight.visibility)
            // A later login write must not bring the loading popup back.
            loggedIn("13900000006")
            drainMainLooper()
            assertTrue(shownPopups().none { it is LoadingPopupView })
        }
    }

    @Test
    fun firstEventFetchesAccessTokenAndLogsOutAUserNeverLoggedIn() {
        agreed()
        // Stores a login but not the login_success flag, and removes the access token that
        // shopLogin put into SPUtils.
        runBlocking { DataStoreCommon.putEntity(Constants.DSKey.loginData, shopLogin("13900000002")) }
        SPUtils.getInstance().remove("access_token")
        start { activity ->
            waitFor("synced login") { shopToken().isNotEmpty() }
            activity.title("首页")
            // The first event fetches a new access token; because login_success is absent, the
            // shop token then becomes "".
            waitFor("access token") { SPUtils.getInstance().getString("access_token").isNotEmpty() }
            assertEquals("", shopToken())
        }
    }

    @Test
    fun savedLoginIsSyncedAtStart() {
        agreed()
        val login = loggedIn("13900000003")
        start { activity ->
            waitFor("synced login") { shopToken() == login.tokenValue }
            activity.title("首页")
            assertEquals(login.tokenValue, shopToken())
        }
    }

    @Test
    fun needLoginEventConfirmsThenLogsInThroughLoginActivity() {
        agreed()
        start { activity ->
            activity.bridge(2, null)
            val confirm = shownPopups().last() as ConfirmPopupView
            confirm.button("确定")!!.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(LoginActivity::class.java.name, started.intent.component!!.className)
            // The request code MainActivity is expected to use for the login screen.
            assertEquals(123456, started.requestCode)
            // LoginActivity would leave the token key and value in SPUtils; here they are set by
            // hand before the result is delivered.
            SPUtils.getInstance().put("login_tokenKey", "xe_token")
            SPUtils.getInstance().put("login_tokenValue", "v1")
            // On RESULT_OK the activity is expected to turn those two values into the
            // "xe_token=v1" cookie that shopToken reads.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
            assertEquals("v1", shopToken())
        }
    }

    @Test
    fun logoutEventSignsOutAndOutsideLinkOpensCustomTab() {
        agreed()
        val login = loggedIn("13900000004")
        start { activity ->
            waitFor("synced login") { shopToken().isNotEmpty() }
            // Type 3 clears the cookie at once, while the server session and the stored login are
            // cleared later, hence the waits.
            activity.bridge(3, null)
            assertEquals("", shopToken())
            waitFor("shop logout") { !StandInServer.isShopSession(login.tokenValue) }
            waitFor("stored login cleared") {
                runBlocking { DataStoreCommon.getEntity(Constants.DSKey.loginData).first() } == null
            }
            // Type 5 carries a URL that is expected to open as an ACTION_VIEW intent with that URL
            // as its data.
            activity.bridge(5, "https://outside.example/page")
            val tab = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, tab.action)
            assertEquals("https://outside.example/page", tab.dataString)
        }
    }

    @Test
    fun backStepsWebBackThenAsksThenFinishes() {
        agreed()
        start { activity ->
            shadowOf(activity.web()).setCanGoBack(true)
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            assertEquals(1, shadowOf(activity.web()).goBackInvocations)
            shadowOf(activity.web()).setCanGoBack(false)
            // With no history left, the first press only shows a toast; the next press finishes
            // the activity.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            assertFalse(activity.isFinishing)
            assertEquals("再按一次退出程序", latestToast())
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun settingsSignOutStepsBackAndSignsOut() {
        agreed()
        val login = loggedIn("13900000005")
        start { activity ->
            waitFor("synced login") { shopToken().isNotEmpty() }
            // The right title icon opens settings for a result with request code 1234.
            activity.bar().imgRight.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(SetttingActivity::class.java.name, started.intent.component!!.className)
            assertEquals(1234, started.requestCode)
            // RESULT_OK with null data is expected to sign out, just as the type 3 bridge event
            // does.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
            assertEquals("", shopToken())
            waitFor("shop logout") { !StandInServer.isShopSession(login.tokenValue) }
            waitFor("stored login cleared") {
                runBlocking { DataStoreCommon.getEntity(Constants.DSKey.loginData).first() } == null
            }
        }
    }
}
