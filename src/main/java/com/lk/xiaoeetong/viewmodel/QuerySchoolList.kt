/*
 * Fetches the schools that match a city and a search text, parses the reply into a ResultData of
 * SchoolData and publishes its list to the caller's live data.
 */
package com.lk.xiaoeetong.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lk.xiaoeetong.commons.GsonCommon
import com.lk.xiaoeetong.data.ResultData
import com.lk.xiaoeetong.data.SchoolData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.querySchoolList(
    city: String,
    searchContent: String,
    liveData: MutableLiveData<List<SchoolData>>,
) {
    val schoolListResultStr = withContext(Dispatchers.IO) {
        schoolListResult(city, searchContent)
    }

    // Malformed responses are ignored and leave the live data untouched
    val resultData: ResultData<List<SchoolData>>? = try {
        GsonCommon.gson.fromJson(
            schoolListResultStr,
            SchoolListTypeToken().type,
        )
    } catch (e: Exception) {
        null
    }
    // A parsed result with null data also leaves the live data unchanged, so observers keep the
    // previous list.
    resultData?.data?.also { liveData.value = it }
}
