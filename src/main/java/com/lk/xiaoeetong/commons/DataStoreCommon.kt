package com.lk.xiaoeetong.commons

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "xiaoeetong")

object DataStoreCommon {
    /** 是否已同意隐私政策: 1 已同意 */
    val DSK_PRIVACY_POLICY = intPreferencesKey("privacy_policy")

    /** The app's one preferences DataStore. */
    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.dataStore

    /** Stores the value as Gson JSON under the key; null removes the key. */
    suspend fun putEntity(key: Preferences.Key<String>, value: Any?) {
        getDataStore(AppContext.application).edit {
            if (value == null) it.remove(key) else it[key] = GsonCommon.gson.toJson(value)
        }
    }

    /** The JSON stored under the key, null while there is none. */
    fun getEntity(key: Preferences.Key<String>): Flow<String?> =
        EntityKeyFlow1(getDataStore(AppContext.application).data, key)

    suspend fun <T> putBasicType(key: Preferences.Key<T>, value: T) {
        getDataStore(AppContext.application).edit { it[key] = value }
    }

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
