/*
 * Gson type token for decoding a ResultData wrapping LoginData.
 */
package com.lk.xiaoeetong.viewmodel

import com.google.gson.reflect.TypeToken
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.data.ResultData

class LoginDataResultTypeToken : TypeToken<ResultData<LoginData>>()
