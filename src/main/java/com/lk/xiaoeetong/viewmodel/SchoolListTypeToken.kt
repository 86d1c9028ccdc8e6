/*
 * Gson type token for decoding a ResultData wrapping a SchoolData list.
 */
package com.lk.xiaoeetong.viewmodel

import com.google.gson.reflect.TypeToken
import com.lk.xiaoeetong.data.ResultData
import com.lk.xiaoeetong.data.SchoolData

class SchoolListTypeToken : TypeToken<ResultData<List<SchoolData>>>()
