/*
 * Stand-in for the servers the app calls, which can't be had here: one HTTPS server on
 * 127.0.0.1:443 for all their hosts (stubs/server/hosts maps the names, stubs/server/stand-in.p12
 * holds its certificate; both are set in the pom's surefire argLine). Its data is in
 * stubs/server/data/standin, its state in memory.
 * - api.schoolapp.example: SMS codes, code and password login (200, or 202 for an account that has
 *   not completed its information; a new phone is created on its first code login), provinces,
 *   schools, complete information.
 * - api.example/token.php: an access token, the raw body.
 * - api.xiaoe-tech.com: the shop account login and logout (a plain sign-in stand-in).
 * - api.studyhub.example: answers every call with the method, path and parameters it received.
 */
package com.lk.xiaoeetong.standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.robolectric.Robolectric
import java.net.InetAddress
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.random.Random

/**
 * Android installs the content providers of the manifest when the app starts; Robolectric here does
 * not, so the one that ChuckInterceptor records each view-model request through is installed here.
 */
fun installChuckProvider() {
    Robolectric.setupContentProvider(ChuckContentProvider::class.java, "com.lk.xiaoeetong.chuck.provider")
}

object StandInServer {
    data class Account(
        val phone: String,
        val password: String? = null,
        var location: String = "",
        var school: String = "",
        var specialized: String = "",
    ) {
        fun isComplete() = location.isNotBlank() && school.isNotBlank() && specialized.isNotBlank()
    }

    data class Province(val id: String, val name: String)
    data class School(val code: String, val name: String, val province: String)

    private val gson = Gson()
    private var server: MockWebServer? = null
    private lateinit var provinces: List<Province>
    private lateinit var schools: List<School>

    private val accounts = ConcurrentHashMap<String, Account>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val schoolTokens = ConcurrentHashMap<String, String>()
    private val accessTokens = ConcurrentHashMap.newKeySet<String>()
    private val shopSessions = ConcurrentHashMap<String, String>()
    private val lastRequests = ConcurrentHashMap<String, RecordedRequest>()
    private val nextAnswers = ConcurrentHashMap<String, String>()
    private val failingPaths = ConcurrentHashMap.newKeySet<String>()

    /** Starts the server once per JVM and sets its state back to the data files. */
    @Synchronized
    fun start() {
        if (server == null) {
            provinces = load("provinces.json")
            schools = load("schools.json")
            server = MockWebServer().apply {
                useHttps(sslContext().socketFactory, false)
                protocols = listOf(Protocol.HTTP_1_1)
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest) = answer(request)
                }
                start(InetAddress.getByName("127.0.0.1"), 443)
            }
        }
        accounts.clear()
        load<List<Account>>("accounts.json").forEach { accounts[it.phone] = it }
        listOf(smsCodes, schoolTokens, shopSessions, lastRequests, nextAnswers).forEach { it.clear() }
        accessTokens.clear()
        failingPaths.clear()
    }

    /** The code last sent to the phone, as the SMS would bring it. */
    fun smsCode(phone: String) = smsCodes[phone]

    fun account(phone: String) = accounts[phone]

    /** The last request made to the path. */
    fun lastRequest(path: String) = lastRequests[path]

    fun isShopSession(tokenValue: String) = shopSessions.containsKey(tokenValue)

    /** The next call to the path gets this JSON body instead of the server's own answer. */
    fun answerNext(path: String, json: String) {
        nextAnswers[path] = json
    }

    /** Every later call to the path loses its connection, as with no network, until the next start. */
    fun failCalls(path: String) {
        failingPaths.add(path)
    }

    private inline fun <reified T> load(name: String): T =
        javaClass.classLoader!!.getResourceAsStream("standin/$name")!!.reader().use {
            gson.fromJson(it, object : TypeToken<T>() {}.type)
        }

    private fun sslContext(): SSLContext {
        val password = "stand-in".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        System.getProperty("javax.net.ssl.trustStore").let { java.io.File(it).inputStream() }
            .use { keyStore.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, password) }.keyManagers
        return SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val host = request.getHeader("Host")!!.substringBefore(':')
        val url = "https://$host${request.path}".toHttpUrl()
        lastRequests[url.encodedPath] = request
        if (url.encodedPath in failingPaths) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
        nextAnswers.remove(url.encodedPath)?.let { return json(it) }
        val params = params(request, url.queryParameterNames.associateWith { url.queryParameter(it) })
        return when (host) {
            "api.schoolapp.example" -> school(url.encodedPath, params)
            "api.example" -> if (url.encodedPath == "/token.php") {
                MockResponse().setBody(UUID.randomUUID().toString().also { accessTokens.add(it) })
            } else MockResponse().setResponseCode(404)
            "api.xiaoe-tech.com" -> shop(url.encodedPath, params)
            else -> json(gson.toJson(mapOf("method" to request.method, "path" to url.encodedPath, "params" to params)))
        }
    }

    /** The query, form or JSON parameters of the request. */
    private fun params(request: RecordedRequest, query: Map<String, String?>): Map<String, String?> {
        val body = request.body.readUtf8()
        val type = request.getHeader("Content-Type").orEmpty()
        return query + when {
            type.startsWith("application/json") -> JsonParser.parseString(body).asJsonObject.entrySet()
                .associate { (k, v) -> k to if (v.isJsonNull) null else v.asString }
            type.startsWith("application/x-www-form-urlencoded") -> "https://form/?$body".toHttpUrl()
                .let { form -> form.queryParameterNames.associateWith { form.queryParameter(it) } }
            else -> emptyMap()
        }
    }

    private fun school(path: String, params: Map<String, String?>): MockResponse {
        val phone = params["phone"].orEmpty()
        return when (path) {
            "/api/login/register_yzm" -> if (phone.matches(Regex("^1[3-9]\\d{9}$"))) {
                smsCodes[phone] = Random.nextInt(100000, 1000000).toString()
                result(200, "发送成功")
            } else result(400, "手机号有误")
            "/api/login/login_yzm" -> if (params["yzm"].isNullOrEmpty() || smsCodes[phone] != params["yzm"]) {
                result(400, "验证码错误")
            } else {
                smsCodes.remove(phone)
                login(accounts.getOrPut(phone) { Account(phone) })
            }
            "/api/login/login_pwd" -> accounts[phone]
                ?.takeIf { it.password != null && it.password == params["password"] }
                ?.let { login(it) } ?: result(400, "账号或密码错误")
            "/api/index/province_list" -> result(200, "ok", provinces)
            "/api/index/school_list" -> result(200, "ok", schools.filter {
                (params["province"].isNullOrEmpty() || it.province == params["province"]) &&
                    it.name.contains(params["school_name"].orEmpty())
            })
            "/api/index/complete_material" -> schoolTokens[params["token"]]?.let { accounts[it] }?.let {
                it.location = params["location"].orEmpty()
                it.school = params["school"].orEmpty()
                it.specialized = params["specialized"].orEmpty()
                result(200, "保存成功")
            } ?: result(401, "登录已失效，请重新登录")
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun login(account: Account): MockResponse {
        val token = UUID.randomUUID().toString()
        schoolTokens[token] = account.phone
        return result(if (account.isComplete()) 200 else 202, "登录成功", mapOf("tokenKey" to "token", "tokenValue" to token))
    }

    private fun shop(path: String, params: Map<String, String?>): MockResponse {
        if (params["access_token"] !in accessTokens) return result(401, "access_token无效")
        return when {
            path.startsWith("/xe.sdk.account.login/") -> schoolTokens[params["token"]]?.let { phone ->
                val session = UUID.randomUUID().toString()
                shopSessions[session] = phone
                result(200, "ok", mapOf("tokenKey" to "xe_token", "tokenValue" to session))
            } ?: result(401, "用户token无效")
            path.startsWith("/xe.sdk.account.logout/") ->
                if (shopSessions.remove(params["token"]) != null) result(200, "ok") else result(401, "用户未登录")
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun result(code: Int, msg: String, data: Any? = null) =
        json(gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data)))

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)
}
