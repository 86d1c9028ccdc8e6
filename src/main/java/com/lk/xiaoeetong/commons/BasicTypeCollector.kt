package com.lk.xiaoeetong.commons

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BasicTypeCollector(
    private val callback: (Any?) -> Unit,
    private val default: Any?
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    // Delivers the stored value, or the default when it is missing, on the main thread
    override suspend fun emit(value: Any?) {
        // Emit suspends until the callback returns on the main thread, so a slow callback holds
        // back the upstream flow.
        withContext(Dispatchers.Main) {
            callback.invoke(value ?: default)
        }
    }

}
