package com.lk.xiaoeetong.commons

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Create it as an anonymous subclass with a concrete T; [type] is then T.
 */
open class EntityListBySpType<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
