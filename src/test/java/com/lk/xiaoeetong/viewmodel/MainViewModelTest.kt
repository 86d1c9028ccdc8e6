package com.lk.xiaoeetong.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lk.xiaoeetong.commons.Constants
import com.lk.xiaoeetong.commons.DataStoreCommon
import com.lk.xiaoeetong.commons.GsonCommon
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.data.LoginRequestResult
import com.lk.xiaoeetong.drainMainLooper
import com.lk.xiaoeetong.freshStart
import com.lk.xiaoeetong.latestToast
import com.lk.xiaoeetong.shopLogin
import com.lk.xiaoeetong.standin.StandInServer
import com.lk.xiaoeetong.storeAccessToken
import com.lk.xiaoeetong.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The view model's rules that the login screens rest on. */
@RunWith(AndroidJUnit4::class)
class MainViewModelTest {
    /**
     * The store owns the view model, and AndroidViewModelFactory hands it the test Application;
     * tearDown clears the store so the view model's onCleared runs after each test.
     */
    private val store = ViewModelStore()
    private val vm = ViewModelProvider(
        store, ViewModelProvider.AndroidViewModelFactory.getInstance(ApplicationProvider.getApplicationContext<Application>())
    )[MainViewModel::class.java]

    @Before
    fun setUp() = freshStart()

    @After
    fun tearDown() {
        store.clear()
        drainMainLooper()
    }

    /**
     * Observes forever and waits until a value arrives; null counts as no value yet, so only a
     * non-null answer ends the wait.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        waitFor("a value") { value != null }
        return value!!
    }

    /**
     * Takes the first value the DataStore flow gives for the key and parses that JSON into
     * LoginData; a null from the store gives null.
     */
    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) =
        runBlocking { DataStoreCommon.getEntity(key).first() }?.let { GsonCommon.gson.fromJson(it, LoginData::class.java) }

    @Test
    fun newAccountLoginIsAcceptedWithCode202() {
        vm.loginState.phoneNumber = "13900000010"
        vm.sendSmsCode()
        // The server keeps the code it sent for each phone, so the test reads it there instead of
        // from an SMS.
        waitFor("sms code") { StandInServer.smsCode("13900000010") != null }
        vm.loginState.smsCode = StandInServer.smsCode("13900000010")!!
        val result = vm.loginBySelfService().await()
        assertEquals(202, result.code)
        assertEquals(result.data, stored(Constants.DSKey.selfServiceLoginData))
    }

    @Test
    fun failedShopLoginStillStoresItsData() {
        runBlocking { DataStoreCommon.putEntity(Constants.DSKey.selfServiceLoginData, LoginData("token", "t0")) }
        // The scripted body replaces the server's answer for the next call to that path only, so
        // the shop login gets code 500 together with data; the test expects the message as a toast
        // and that data both returned and stored.
        StandInServer.answerNext(
            "/xe.sdk.account.login/2.0.0",
            "{\"code\":500,\"msg\":\"账号异常\",\"data\":{\"tokenKey\":\"xe_token\",\"tokenValue\":\"t1\"}}"
        )
        val login = vm.login2(storeAccessToken(), LoginRequestResult()).await()
        assertEquals("账号异常", latestToast())
        assertEquals(LoginData("xe_token", "t1"), login)
        assertEquals(login, stored(Constants.DSKey.loginData))
    }

    @Test
    fun failedSignOutKeepsTheStoredLogin() {
        val login = shopLogin("13900000011")
        runBlocking { DataStoreCommon.putEntity(Constants.DSKey.loginData, login) }
        // Two failures in turn, first a 401 JSON answer and then a body that is not JSON; after
        // each one signOut must give false and the stored login must be unchanged.
        StandInServer.answerNext("/xe.sdk.account.logout/1.0.0", "{\"code\":401,\"msg\":\"用户未登录\"}")
        assertFalse(vm.signOut(storeAccessToken()).await())
        assertEquals(login, stored(Constants.DSKey.loginData))
        StandInServer.answerNext("/xe.sdk.account.logout/1.0.0", "<html>502 Bad Gateway</html>")
        assertFalse(vm.signOut(storeAccessToken()).await())
        assertEquals(login, stored(Constants.DSKey.loginData))
    }

    @Test
    fun listQueriesHideTheLoadingDialog() {
        assertEquals("北京市", vm.queryProvinceList().await().first().name)
        assertFalse(vm.loginState.loadingDialogState.isShow)
        assertEquals("北京大学", vm.querySchoolList("北京市", "北京").await().first().name)
        assertFalse(vm.loginState.loadingDialogState.isShow)
    }

    @Test
    fun lostConnectionEndsTheRequestWithoutACrash() {
        // Every call to this path now loses its connection until the next start, so the request
        // fails at the network. The dialog closing marks its end, and the send button must still
        // show its starting text 获取验证码.
        StandInServer.failCalls("/api/login/register_yzm")
        vm.loginState.phoneNumber = "13900000012"
        vm.sendSmsCode()
        waitFor("request ended") { !vm.loginState.loadingDialogState.isShow }
        assertEquals("获取验证码", vm.loginState.sendSmsBtnText)
    }
}
