package com.lk.xiaoeetong.commons

import androidx.datastore.preferences.core.Preferences

class EntityKeyFlow1(
    private val source: kotlinx.coroutines.flow.Flow<Preferences>,
    private val key: Preferences.Key<String>
) : kotlinx.coroutines.flow.Flow<String?> {
    // Maps each preferences snapshot to the value stored under the key
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
        // Each collect starts a fresh collection of the source and emits null whenever the key is
        // absent from a snapshot.
        source.collect { prefs ->
            collector.emit(
                prefs[key]
            )
        }
    }
}
