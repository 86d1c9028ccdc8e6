/*
 * Gson type token for a ResultData whose data type is left open.
 */
package com.lk.xiaoeetong.viewmodel

import com.google.gson.reflect.TypeToken
import com.lk.xiaoeetong.data.ResultData

class SendSmsCodeTypeToken : TypeToken<ResultData<*>>()
