/*
 * Tests run OkGoUtils calls and Obtain/HttpFactroy calls against StandInServer, whose echo answers
 * with JSON describing the request it got: method, path and params. call and obtain adapt the two
 * callback styles so that either an answer or an error becomes a JsonObject. Both poll the main
 * looper until it arrives. StandInServer.lastRequest then lets a test check the headers that were
 * actually sent.
 */
package com.lk.xiaoeetong.net

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lk.xiaoeetong.athtools.httptools.HttpFactroy
import com.lk.xiaoeetong.athtools.httptools.callback.NewUrlCallback
import com.lk.xiaoeetong.athtools.utils.Obtain
import com.lk.xiaoeetong.freshStart
import com.lk.xiaoeetong.standin.StandInServer
import com.lk.xiaoeetong.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.util.TreeMap

/** OkGoUtils (HttpManager) and the other version's Obtain calls, against the stand-in server. */
@RunWith(AndroidJUnit4::class)
class HttpTest {
    /**
     * Answers from this host are expected to be JSON with method, path and params fields.
     */
    private val echo = "https://api.studyhub.example"

    @Before
    fun setUp() = freshStart()

    /** What the server's echo said, or the error as {"error": ...}. */
    private fun call(block: (HttpManager.Callback) -> Unit): JsonObject {
        var answer: String? = null
        block(object : HttpManager.Callback {
            override fun onResponse(result: String?) {
                answer = result
            }

            override fun onError(error: String?) {
                answer = "{\"error\":\"$error\"}"
            }
        })
        waitFor("answer") { answer != null }
        return JsonParser.parseString(answer).asJsonObject
    }

    private fun obtain(block: (NewUrlCallback) -> Unit): JsonObject {
        var answer: String? = null
        block(object : NewUrlCallback {
            override fun success(message: String) {
                answer = message
            }

            override fun error(code: Int, message: String?) {
                // Only the numeric code is kept, so tests read it with asInt.
                answer = "{\"error\":$code}"
            }
        })
        waitFor("answer") { answer != null }
        return JsonParser.parseString(answer).asJsonObject
    }

    /**
     * Reads one entry of the echoed params; null when the request did not carry it.
     */
    private fun JsonObject.param(name: String) = getAsJsonObject("params")[name]?.asString

    @Test
    fun getAndFormPostSendTheirParams() {
        val get = call { OkGoUtils().asyncGet("$echo/list", mapOf("page" to "2"), it) }
        assertEquals("GET", get["method"].asString)
        assertEquals("2", get.param("page"))
        val post = call { OkGoUtils().asyncPost("$echo/save", mapOf("name" to "小鹿"), it) }
        assertEquals("POST", post["method"].asString)
        assertEquals("小鹿", post.param("name"))
        // A plain asyncPost is expected to send form-encoded fields.
        assertEquals("application/x-www-form-urlencoded", StandInServer.lastRequest("/save")!!.getHeader("Content-Type"))
    }

    @Test
    fun signedPostSendsJsonAndItsHeaders() {
        // The signature value contains line breaks; the server is expected to receive it with them
        // removed, as "abcd".
        val headers = mapOf("X-Ca-Key" to "key", "X-Ca-Signature" to "ab\ncd\n", "X-Ca-Signature-Headers" to "x-ca-key")
        val ptz = "/artemis/api/video/v1/ptzs/controlling"
        val answer = call { OkGoUtils().asyncPost("$echo$ptz", mapOf("action" to "1"), headers, it) }
        assertEquals("1", answer.param("action"))
        val request = StandInServer.lastRequest(ptz)!!
        assertEquals("application/json;charset=utf-8", request.getHeader("Content-Type"))
        assertEquals("key", request.getHeader("X-Ca-Key"))
        assertEquals("abcd", request.getHeader("X-Ca-Signature"))
        assertEquals("x-ca-key", request.getHeader("X-Ca-Signature-Headers"))
        // Accept text/plain is expected only for the ptz controlling path; the other artemis path
        // must not get it.
        assertEquals("text/plain", request.getHeader("Accept"))
        call { OkGoUtils().asyncPost("$echo/artemis/api/other", mapOf("action" to "1"), headers, it) }
        assertTrue(StandInServer.lastRequest("/artemis/api/other")!!.getHeader("Accept") != "text/plain")
    }

    @Test
    fun downloadWritesTheFileWithProgress() {
        val dir = ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir.path
        val events = mutableListOf<String>()
        var file: File? = null
        OkGoUtils().download("$echo/files/a.json", dir, "a.json", object : HttpManager.FileCallback {
            override fun onBefore() {
                events += "before"
            }

            override fun onProgress(progress: Float, total: Long) {
                events += "progress $progress"
            }

            override fun onResponse(file2: File) {
                file = file2
            }

            override fun onError(error: String) {
                events += error
            }
        })
        waitFor("file") { file != null }
        // The file lands under the given directory with the given name and holds the echo's JSON,
        // whose path is the requested one.
        assertEquals(File(dir, "a.json"), file)
        assertEquals("/files/a.json", JsonParser.parseString(file!!.readText()).asJsonObject["path"].asString)
        // onBefore comes first, and the final progress is 1.0.
        assertEquals("before", events.first())
        assertEquals("progress 1.0", events.last())
    }

    @Test
    fun errorsReachOnError() {
        // OkGoUtils reports a missing page with the text "异常", while HttpFactroy.getUrlType(2)
        // passes the HTTP status 404 to error.
        assertEquals("异常", call { OkGoUtils().asyncGet("https://api.example/missing", emptyMap(), it) }["error"].asString)
        assertEquals(404, obtain { HttpFactroy.getUrlType(2).doGet("https://api.example/missing", TreeMap(), it) }["error"].asInt)
    }

    @Test
    fun obtainCallsReachTheServerWithTheirParams() {
        val get = obtain { Obtain.adCheck("1", "s", it) }
        // adCheck is expected as a GET on its path with a type parameter.
        assertEquals(listOf("GET", "/api/ad/adCheck", "1"), listOf(get["method"].asString, get["path"].asString, get.param("type")))
        val form = obtain { Obtain.addCourseFav("u1", "s", "c9", "t", it) }
        // addCourseFav posts form fields, and deletePracticeRecords posts JSON.
        assertEquals(listOf("POST", "c9"), listOf(form["method"].asString, form.param("course_id")))
        assertEquals("application/x-www-form-urlencoded", StandInServer.lastRequest("/api/course/addCourseFav")!!.getHeader("Content-Type"))
        val json = obtain { Obtain.deletePracticeRecords("u1", "t", "p7", "s", it) }
        assertEquals("p7", json.param("practice_id"))
        assertTrue(StandInServer.lastRequest("/api/question/deletePracticeRecords")!!.getHeader("Content-Type")!!.startsWith("application/json"))
        // the one call that signs itself: MD5 of "accessToken=tok"
        val oneClick = obtain { Obtain.loginByOneClick("tok", it) }
        assertEquals("a10f7f45bd050cff0ac89bb6005c819f", oneClick.param("sign"))
    }
}
