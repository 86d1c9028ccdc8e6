package com.lk.xiaoeetong.commons

import com.google.gson.reflect.TypeToken

/**
 * Create it as an anonymous subclass with a concrete T so TypeToken can read the type argument.
 */
open class EntityListBySpType<T> : TypeToken<T>()
