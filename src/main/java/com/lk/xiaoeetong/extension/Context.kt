/*
 * Walks down a Context's wrapper chain to the Activity it wraps, or returns null if there is none.
 */
package com.lk.xiaoeetong.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
