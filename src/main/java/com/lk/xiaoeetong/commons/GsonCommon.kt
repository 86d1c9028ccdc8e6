package com.lk.xiaoeetong.commons

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonCommon {
    /**
     * Shared by toEntityDataByGson and toGsonStr, so parsing and writing use the same default
     * settings.
     */
    val gson = Gson()
}

/**
 * Parses this JSON into T, keeping T's generic arguments; an empty string gives null.
 */
inline fun <reified T> String.toEntityDataByGson(): T? =
    GsonCommon.gson.fromJson(this, object : TypeToken<T>() {}.type)
