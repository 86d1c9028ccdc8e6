/*
 * Logs out the stored account: it reads the saved login JSON from the data store, sends the logout
 * request on the IO dispatcher, clears the stored login when that succeeds and posts the outcome
 * to the live data.
 */
package com.lk.xiaoeetong.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lk.xiaoeetong.commons.Constants
import com.lk.xiaoeetong.commons.DataStoreCommon
import com.lk.xiaoeetong.commons.GsonCommon
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.data.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun MainViewModel.signOut(liveData: MutableLiveData<Boolean>, accessToken: String) {
    val loginDataKey = Constants.DSKey.loginData
    val loginDataStr = DataStoreCommon.getEntity(loginDataKey)
        .first()
    // With no stored login, the function returns early and the live data gets no value.
    val loginData = (GsonCommon.gson.fromJson(
        loginDataStr,
        LoginData::class.java,
    ) ?: return)
    val result: ResultData<LoginData> = withContext(Dispatchers.IO) {
        signOutResult(loginData, accessToken)
    }
    // The stored login is cleared only once the logout went through
    if (result.isSuccess()) {
        DataStoreCommon.putEntity(loginDataKey, null)
    }
    liveData.value = result.isSuccess()
}
