package com.lk.xiaoeetong.commons

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JsonCallbackCollector(
    private val callback: (Any?) -> Unit
) : kotlinx.coroutines.flow.FlowCollector<String?> {

    // Parses the stored JSON and hands the result to the callback on the main thread
    override suspend fun emit(value: String?) {
        // Parsing runs before the switch to main. A null string yields null, and malformed JSON
        // throws, ending the collection.
        val obj = GsonCommon.gson.fromJson(value, Any::class.java)
        withContext(Dispatchers.Main) {
            callback.invoke(obj)
        }
    }

}
