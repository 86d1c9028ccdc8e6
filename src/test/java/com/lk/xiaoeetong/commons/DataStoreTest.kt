/*
 * Tests read one string key of the app's DataStore through each helper in commons — getBasicType,
 * the key flows and the collectors — and compare what each yields for a stored list and for a
 * missing key. readAll launches all reads in one MainScope coroutine, each cut off by take(1). It
 * then idles the main looper through waitFor until all seven values arrive.
 */
package com.lk.xiaoeetong.commons

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lk.xiaoeetong.data.LoginData
import com.lk.xiaoeetong.freshStart
import com.lk.xiaoeetong.waitFor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The DataStore helpers of commons/ on the app's DataStore. */
@RunWith(AndroidJUnit4::class)
class DataStoreTest {
    /**
     * putEntity stores values under this string key as JSON text.
     */
    private val key = stringPreferencesKey("schools")

    @Before
    fun setUp() = freshStart()

    /** What getBasicType, each key flow and each collector give for the key, in that order. */
    private fun readAll(): List<Any?> {
        val data = DataStoreCommon.getDataStore(AppContext.application).data
        val got = mutableListOf<Any?>()
        MainScope().launch {
            DataStoreCommon.getBasicType(data.take(1), key) { got.add(it) }
            EntityKeyFlow1(data, key).take(1).collect(EntityListCollector<String>(object : EntityListFromJsonType<String>() {}.type) { got.add(it) })
            EntityKeyFlow2(data, key).take(1).collect(JsonCallbackCollector { got.add(it) })
            EntityListMapFlow<String>(data, key).take(1).collect(BasicTypeCollector({ got.add(it) }, "default"))
            EntityListMap2Flow<String>(data, key).take(1).collect { got.add(it) }
            GenericsMapFlow<String>(data, key).take(1).collect { got.add(it) }
            DataStoreCommon.getEntity(key).take(1).collect { got.add(it) }
        }
        // Seven is the number of reads launched above; each adds exactly one value.
        waitFor("all read") { got.size == 7 }
        return got
    }

    @Test
    fun storedValueComesBackThroughEach() {
        runBlocking { DataStoreCommon.putEntity(key, listOf("北京大学", "复旦大学")) }
        val json = "[\"北京大学\",\"复旦大学\"]"
        val list = listOf("北京大学", "复旦大学")
        // getBasicType gives the raw JSON. The two list collectors decode it to a list. The map
        // flows and getEntity pass the JSON string through.
        assertEquals(listOf(json, list, list, json, json, json, json), readAll())
    }

    @Test
    fun missingKeyGivesNullOrTheDefault() {
        // Storing null leaves the key missing. EntityListCollector then gives an empty list,
        // BasicTypeCollector its "default", and the rest null.
        runBlocking { DataStoreCommon.putEntity(key, null) }
        assertEquals(listOf(null, emptyList<String>(), null, "default", null, null, null), readAll())
    }

    @Test
    fun entityListCollectorGivesElementsOfTheirType() {
        val logins = listOf(LoginData("xe_token", "t1"))
        runBlocking { DataStoreCommon.putEntity(key, logins) }
        var got: List<LoginData>? = null
        MainScope().launch {
            DataStoreCommon.getEntity(key).take(1)
                .collect(EntityListCollector<LoginData>(object : EntityListFromJsonType<LoginData>() {}.type) { got = it })
        }
        waitFor("list") { got != null }
        assertEquals(logins, got)
    }
}
