/*
 * Sends the string stored under one key in each Preferences snapshot on to the wrapped collector,
 * without parsing it.
 */
package com.lk.xiaoeetong.commons

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GenericsMapCollector<T>(
    private val collector: FlowCollector<String?>,
    private val key: Preferences.Key<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key gives null, which is forwarded rather than skipped.
        val mapEntityJson = value[key]
        collector.emit(mapEntityJson)
    }
}
