package com.lk.xiaoeetong.commons

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/** [type] is the list's type, as object : EntityListFromJsonType<T>() {}.type gives it. */
class EntityListCollector<T>(private val type: Type, private val callback:(MutableList<T>)->Unit) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null or empty value parses to null, which becomes an empty list below.
        val map: MutableList<T>? = GsonCommon.gson.fromJson(value, type)
            // the callback always runs on the main thread
            withContext(Dispatchers.Main){
                // The callback never receives null: missing data arrives as a new empty list.
                callback(map?: mutableListOf())
            }
    }
}
