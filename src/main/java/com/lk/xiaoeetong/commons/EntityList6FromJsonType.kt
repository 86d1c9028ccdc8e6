package com.lk.xiaoeetong.commons

import com.google.gson.reflect.TypeToken

/**
 * Create it as an anonymous subclass with a concrete T so TypeToken can read the list's type
 * argument.
 */
open class EntityList6FromJsonType<T> : TypeToken<MutableList<T>>()
