/*
 * Drives the login and profile-completion screens: each public method launches a coroutine in
 * viewModelScope, runs a network or storage call on a background dispatcher, parses the returned
 * JSON string into ResultData with Gson, and reports back through a new LiveData or a toast.
 * Progress goes through the loading dialog state held by loginState or completeInfoState.
 * Self-service login stores LoginData under selfServiceLoginData, and completeMaterial, login and
 * login2 read that entry back, so a self-service login must succeed before those calls. login and
 * login2 then store their own result under loginData.
 */
package com.lk.xiaoeetong.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lk.xiaoeetong.AppApplication
import com.lk.xiaoeetong.commons.Constants
import com.lk.xiaoeetong.commons.DataStoreCommon
import com.lk.xiaoeetong.commons.GsonCommon
import com.lk.xiaoeetong.commons.ToastCommon
import com.lk.xiaoeetong.commons.toEntityDataByGson
import com.lk.xiaoeetong.data.CityData
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.data.LoginRequestResult
import com.lk.xiaoeetong.data.ResultData
import com.lk.xiaoeetong.data.SchoolData
import com.lk.xiaoeetong.ui.states.CompleteInfoState
import com.lk.xiaoeetong.ui.states.LoginState
import com.readystatesoftware.chuck.ChuckInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * UI state objects that the screens observe; the methods below only toggle their loading
     * dialog.
     */
    val loginState = LoginState()
    val completeInfoState = CompleteInfoState()
    /**
     * Built once per view model with the application context from AppApplication; the Chuck
     * interceptor records the HTTP traffic that passes through this client for in-app inspection.
     */
    val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(ChuckInterceptor(AppApplication.context))
        .build()

    /**
     * 登录页面 发送验证码
     */
    fun sendSmsCode() {
        // Shown synchronously, before the coroutine starts, so the dialog appears at once on the
        // calling thread.
        loginState.loadingDialogState.showLoading()
        viewModelScope.launch {
            val resultString = withContext(Dispatchers.IO) {
                sendSmsCodeResult()
            }
            // Any parse failure becomes null, which skips both the countdown and the toast, so a
            // malformed response gives the user no feedback beyond the dialog closing.
            val resultData = try {
                resultString.toEntityDataByGson<ResultData<*>>()
            } catch (_: Exception) {
                null
            }
            resultData?.let {
                if (it.isSuccess()) {
                    // Starts a separate coroutine, so the hideLoading below runs at once instead
                    // of waiting the full countdown.
                    smsCodeCountDown()
                } else {
                    ToastCommon.showCenterToast(it.msg)
                }
            }
            // Reached on success, on a server error and on a parse failure alike.
            loginState.loadingDialogState.hideLoading()
        }
    }

    /**
     * 短信验证码倒计时
     */
    private fun smsCodeCountDown() {
        viewModelScope.launch {
            // 倒计时起始秒数
            val smsCodeCountDownCount = 60
            // The countdown runs off the main thread on Default and receives the view model
            // itself; the start value is fixed at 60.
            withContext(Dispatchers.Default) {
                countDownSmsCode(smsCodeCountDownCount, this@MainViewModel)
            }
        }
    }

    /**
     * 自主服务登录
     */
    fun loginBySelfService(): LiveData<ResultData<LoginData>> = MutableLiveData<ResultData<LoginData>>()
        .apply {
            // A fresh LiveData is built on every call, so the caller must observe this returned
            // instance; it receives a value only on success or code 202, and on failure only a
            // toast appears.
            loginState.loadingDialogState.showLoading()
            viewModelScope.launch {
                val resultString = withContext(Dispatchers.IO) {
                    loginBySelfServiceResultStr(this@MainViewModel)
                }
                val resultData = try {
                    resultString.toEntityDataByGson<ResultData<LoginData>>()
                } catch (_: Exception) {
                    null
                }
                resultData?.let {
                    // A code of 202 is accepted alongside isSuccess, and in both cases it.data is
                    // stored as given by the server.
                    if (it.isSuccess() || it.code == 202) {
                        DataStoreCommon.putEntity(
                            key = Constants.DSKey.selfServiceLoginData,
                            it.data
                        )
                        // This sets the value of the MutableLiveData from apply; setting it
                        // directly works because viewModelScope resumes on the main dispatcher
                        // after withContext.
                        value = it
                    } else {
                        ToastCommon.showCenterToast(it.msg)
                    }
                }
                loginState.loadingDialogState.hideLoading()
            }
        }

    /**
     * 自主服务登录2
     */
    fun loginBySelfService2(): LiveData<ResultData<LoginData>> = MutableLiveData<ResultData<LoginData>>()
        .apply {
            loginState.loadingDialogState.showLoading()
            viewModelScope.launch {
                val resultString = withContext(Dispatchers.IO) {
                    // Same flow as loginBySelfService but with a different fetcher; both write the
                    // same selfServiceLoginData key, so the later successful login overwrites the
                    // earlier one.
                    loginBySelfService2ResultStr(this@MainViewModel)
                }
                val resultData = try {
                    resultString.toEntityDataByGson<ResultData<LoginData>>()
                } catch (_: Exception) {
                    null
                }
                resultData?.let {
                    if (it.isSuccess() || it.code == 202) {
                        DataStoreCommon.putEntity(
                            key = Constants.DSKey.selfServiceLoginData,
                            it.data
                        )
                        value = it
                    } else {
                        ToastCommon.showCenterToast(it.msg)
                    }
                }
                loginState.loadingDialogState.hideLoading()
            }
        }

    /**
     * 获取省份信息
     */
    fun queryProvinceList(): LiveData<List<CityData>> {
        val liveData = MutableLiveData<List<CityData>>()
        loginState.loadingDialogState.showLoading()
        viewModelScope.launch {
            val resultString = withContext(Dispatchers.IO) {
                queryProvinceListResult()
            }
            val resultData = try {
                resultString.toEntityDataByGson<ResultData<List<CityData>>>()
            } catch (exception: Exception) {
                null
            }
            // Only a non-null data list is posted; an empty list is still posted, so observers
            // must handle zero provinces.
            resultData?.data?.let {
                liveData.value = it
            }
            loginState.loadingDialogState.hideLoading()
        }
        return liveData
    }

    /**
     * 根据省份信息和学校搜索词查询学校信息
     * @param city String 省份
     * @param searchContent String 学校名称(搜索关键词)
     * @return LiveData<List<SchoolData>> 学校信息集合
     */
    fun querySchoolList(
        city: String,
        searchContent: String
    ): LiveData<List<SchoolData>> {
        val liveData = MutableLiveData<List<SchoolData>>()
        // Posting the list is left to the querySchoolList extension, which receives the LiveData
        // directly.
        loginState.loadingDialogState.showLoading()
        viewModelScope.launch {
            // Suspends until the query finishes, so the dialog closes only after the school list
            // has been handled.
            querySchoolList(city, searchContent, liveData)
            loginState.loadingDialogState.hideLoading()
        }
        return liveData
    }

    /**
     * 完善资料
     */
    fun completeMaterial(): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // first() reads the current stored JSON once and does not keep collecting; if nothing
            // parses to a LoginData, the user is asked to log in.
            val loginData = DataStoreCommon.getEntity(Constants.DSKey.selfServiceLoginData).first()
                .let {
                    GsonCommon.gson.fromJson(it, LoginData::class.java)
                }
            if (loginData == null) {
                ToastCommon.showCenterToast("请登录")
                // Returns without setting a value, so observers of the returned LiveData get
                // nothing in this case.
                return@launch
            }
            // The loading dialog belongs to completeInfoState and is shown only once stored login
            // data exists.
            completeInfoState.loadingDialogState.showLoading()
            val resultString = withContext(Dispatchers.IO) {
                completeMaterialResultStr(this@MainViewModel, loginData)
            }
            // Hidden before parsing, so the dialog closes even when the response cannot be read.
            completeInfoState.loadingDialogState.hideLoading()
            val resultData = try {
                resultString.toEntityDataByGson<ResultData<*>>()
            } catch (exception: Exception) {
                null
            }
            resultData?.let {
                // Posts true or false from the server code; a parse failure posts nothing.
                liveData.value = it.isSuccess()
            }

        }
        return liveData
    }

    /**
     * 获取访问令牌
     */
    fun getAccessToken(): LiveData<String> {
        val liveData = MutableLiveData<String>()
        viewModelScope.launch {
            val resultString = withContext(Dispatchers.IO) {
                getAccessTokenToken(this@MainViewModel)
            }
            // An empty result shows a long toast but is still posted below, so observers must
            // treat "" as failure themselves.
            if (resultString == "") {
                Toast.makeText(getApplication(), "AccessToken获取失败", Toast.LENGTH_LONG).show()
            }
            liveData.value = resultString
        }
        return liveData
    }

    /**
     * 登录
     * @param accessToken String 访问令牌
     * @param loginRequestResult LoginRequestResult 登录结果
     * @return LiveData<LoginData> 登录结果 如果登录成功 那么LoginData的值就是登录信息
     */
    @Deprecated(message = "")
    fun login(
        accessToken: String,
        loginRequestResult: LoginRequestResult
    ): LiveData<LoginData> {
        val liveData = MutableLiveData<LoginData>()
        viewModelScope.launch {
            // The stored self-service LoginData is required as input; without it the method toasts
            // and leaves the LiveData unset.
            val loginData = DataStoreCommon.getEntity(Constants.DSKey.selfServiceLoginData)
                .first()
                .let {
                    GsonCommon.gson.fromJson(
                        it,
                        LoginData::class.java
                    )
                }
            if (loginData == null) {
                ToastCommon.showCenterToast("登录信息有误")
                return@launch
            }
            val resultData = withContext(Dispatchers.IO) {
                loginResultData(this@MainViewModel, loginData, accessToken, loginRequestResult)
            }
            // The failure toast does not stop the method; any data returned is still stored and
            // posted below.
            if (resultData.isNotSuccess()) {
                Toast.makeText(getApplication(), resultData.msg, Toast.LENGTH_LONG).show()
            }
            resultData.data?.let {
                // Saved under loginData, a separate key from selfServiceLoginData, so the
                // self-service entry is kept.
                DataStoreCommon.putEntity(
                    key = Constants.DSKey.loginData,
                    it
                )
                liveData.value = it
            }
        }
        return liveData
    }

    /**
     * 登录2
     * @param accessToken String 访问令牌
     * @param loginRequestResult LoginRequestResult 登录结果
     * @return LiveData<LoginData> 登录结果 如果登录成功 那么LoginData的值就是登录信息
     */
    fun login2(
        accessToken: String,
        loginRequestResult: LoginRequestResult
    ): LiveData<LoginData> {
        val liveData = MutableLiveData<LoginData>()
        viewModelScope.launch {
            val loginData = DataStoreCommon.getEntity(Constants.DSKey.selfServiceLoginData)
                .first()
                .let {
                    GsonCommon.gson.fromJson(
                        it,
                        LoginData::class.java
                    )
                }
            if (loginData == null) {
                ToastCommon.showCenterToast("登录信息有误")
                return@launch
            }
            val resultData = withContext(Dispatchers.IO) {
                // Identical to login except that login2ResultData produces the result.
                login2ResultData(this@MainViewModel, loginData, accessToken, loginRequestResult)
            }
            if (resultData.isNotSuccess()) {
                // As in login, a failed code only toasts; non-null data is stored and posted
                // regardless.
                Toast.makeText(getApplication(), resultData.msg, Toast.LENGTH_LONG).show()
            }
            resultData.data?.let {
                DataStoreCommon.putEntity(
                    key = Constants.DSKey.loginData,
                    it
                )
                liveData.value = it
            }
        }
        return liveData
    }

    /**
     * 退出登录
     * @param accessToken String 访问令牌
     */
    fun signOut(accessToken: String): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // Hands the LiveData and token to the signOut overload that takes them; this method
            // sets no value itself.
            signOut(liveData, accessToken)
        }
        return liveData
    }
}
