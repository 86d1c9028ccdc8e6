package com.lk.xiaoeetong.commons

import androidx.datastore.preferences.core.Preferences

class EntityKeyFlow2(
    private val source: kotlinx.coroutines.flow.Flow<Preferences>,
    private val key: Preferences.Key<String>
) : kotlinx.coroutines.flow.Flow<String?> {

    // Maps each preferences snapshot to the value stored under the key
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
        // Every snapshot is emitted, even when this key's value is unchanged, so collectors may
        // see repeated values.
        source.collect {
            collector.emit(
                it[key]
            )
        }
    }
}
