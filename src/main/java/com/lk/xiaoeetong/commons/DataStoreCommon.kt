package com.lk.xiaoeetong.commons

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

object DataStoreCommon {
    /**
     * Suspends until the flow completes, so callers usually launch it in its own coroutine.
     */
    suspend inline fun <reified T> getBasicType(
        flow: Flow<Preferences>,
        key: Preferences.Key<T>,
        noinline callback: ((value: T?) -> Unit)
    ) {
        flow.map {
            // A missing key yields null, so the callback must accept null rather than expect a
            // default value.
            it[key]
        }.collect {
            // Deliver each value on the main thread
            withContext(Dispatchers.Main) {
                callback(it)
            }
        }
    }
}
