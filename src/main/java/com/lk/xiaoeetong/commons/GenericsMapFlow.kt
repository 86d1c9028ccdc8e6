/*
 * Maps a Preferences flow onto a flow of one key's string values, which a string collector such as
 * EntityListCollector can parse.
 */
package com.lk.xiaoeetong.commons

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenericsMapFlow<T>(private val flow: Flow<Preferences>, private val key: Preferences.Key<String>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Collection suspends here, emitting one downstream value per upstream snapshot.
        flow.collect(GenericsMapCollector<T>(collector, key))
    }
}
