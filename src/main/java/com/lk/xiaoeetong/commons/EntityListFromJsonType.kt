package com.lk.xiaoeetong.commons

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Create it as an anonymous subclass with a concrete T; [type] is then the type of a list of T.
 */
open class EntityListFromJsonType<T> {
    /**
     * T comes from the anonymous subclass's superclass. A direct instance, with no subclass,
     * throws ClassCastException here.
     */
    val type: Type = TypeToken.getParameterized(
        MutableList::class.java, (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    ).type
}
