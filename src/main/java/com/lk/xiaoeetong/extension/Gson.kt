/*
 * JSON helpers built on the single shared Gson instance in GsonCommon.
 */
package com.lk.xiaoeetong.extension

import com.lk.xiaoeetong.commons.GsonCommon
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * The content type of the app's JSON request bodies, with the UTF-8 charset stated.
 */
val mediaTypeApplicationJson: MediaType = "application/json; charset=utf-8".toMediaType()

/** This value as Gson JSON. */
fun Any?.toGsonStr(): String = GsonCommon.gson.toJson(this)
