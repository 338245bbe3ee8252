/*
 * Each exchange goes through answer, which logs the lower-cased headers with the path, merges
 * query and form-body parameters (a body value replaces a query value of the same name), and calls
 * the handler registered in routes for the exact path. Handlers read input through param, which
 * refuses a missing or empty value with 400, and through user, which looks the token header up in
 * users and refuses with 401. A Refused becomes code and msg with no data, yet the HTTP status
 * stays 200, so a refusal shows only in code. Routes are filled in init and can be added or
 * replaced through route; with port 0 the system picks a free port, which url then reports.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the app's own backend: a small HTTP server on loopback that answers every path of
 * AdApiService and AppApiService as {"code", "msg", "data"} and keeps real state in memory (users
 * by token, collections, records and reports), and the weather call from weather.json, a small
 * data file keyed by area code. It is a plain stand-in, not the real ad or sign-in
 * service: any non-empty login code signs a new user in.
 *
 * @param aesKey the key of the goodsAddCount sign
 */
class BackendServer(private val aesKey: String, port: Int = 0) {
    class Request(val params: Map<String, String>, val token: String)
    class Refused(val code: Int, message: String) : Exception(message)
    class User(val userId: String, val nickName: String, val avatar: String) {
        var remainingCount = 3
        val collects: MutableSet<String> = linkedSetOf()
    }

    val users = ConcurrentHashMap<String, User>()
    val records = CopyOnWriteArrayList<Map<String, String>>()
    val reports = CopyOnWriteArrayList<Map<String, String>>()
    val errorLogs = CopyOnWriteArrayList<String>()
    val feedbacks = CopyOnWriteArrayList<Map<String, String>>()
    /** The headers of every request, in order, with its path under ":path", for a test to read. */
    val requestHeaders = CopyOnWriteArrayList<Map<String, String>>()

    /** getAdConfig's answer; a field left out takes the app's default. */
    val adConfig: MutableMap<String, Any> = linkedMapOf(
        "adSwitch" to 1, "openCount" to 1, "insertCount" to 1, "price" to 0.9,
        "activatePrice" to 0.5, "isUploadActivity" to 1, "ecpmPrice" to 0.5,
        "downloadType" to "0", "configId" to "cfg-1"
    )
    /** The city that getConfigByCity sees the caller in, and the cities where no ads show. */
    var callerCity = "北京市"
    val blackCities: MutableSet<String> = linkedSetOf()

    private val goods = listOf(
        mapOf("id" to "g1", "name" to "晴雨伞", "price" to 29.9),
        mapOf("id" to "g2", "name" to "保温杯", "price" to 49.0),
        mapOf("id" to "g3", "name" to "防晒霜", "price" to 59.0)
    )
    private val categories = listOf(mapOf("id" to 1, "name" to "天气壁纸"), mapOf("id" to 2, "name" to "节气图"))
    private val userIds = AtomicInteger()
    private val weather: JsonObject by lazy {
        javaClass.getResourceAsStream("weather.json")!!.reader().use { gson.fromJson(it, JsonObject::class.java) }
    }
    private val routes = HashMap<String, (Request) -> Any?>()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        routes["/dmc/config/getAdConfig"] = { r -> r.param("oaid"); adConfig }
        routes["/dmc/config/getConfigByCity"] = {
            mapOf("userIp" to "127.0.0.1", "type" to if (callerCity in blackCities) "1" else "0",
                "cityName" to callerCity, "blackCity" to blackCities.joinToString(","))
        }
        routes["/dmc/vivo/server/upload"] = { r -> reports.add(r.params); null }
        routes["/dmc/record/create"] = { r -> records.add(r.params); null }
        routes["/dmc/record/createErrorLog"] = { r -> errorLogs.add(r.param("log")); null }

        routes["/dmc/version/getNewVersion"] = { mapOf("versionCode" to 1, "versionName" to "1.0.0", "url" to "") }
        routes["/dmc/user/login"] = { r ->
            val code = r.param("code")
            val token = UUID.randomUUID().toString()
            users[token] = User("u" + userIds.incrementAndGet(), "微信用户" + code.takeLast(4), "")
            token
        }
        routes["/dmc/user/get"] = { r -> r.user().let { mapOf("userId" to it.userId, "nickName" to it.nickName, "avatar" to it.avatar) } }
        routes["/dmc/user/remainingCount"] = { r -> r.user().remainingCount }
        routes["/dmc/user/logOut"] = { r -> r.user(); users.remove(r.token); "ok" }
        routes["/dmc/user/cancel"] = { r -> r.user().collects.clear(); users.remove(r.token); "ok" }
        routes["/dmc/userCollect/collect"] = { r -> r.user().collects.add(goodsOf(r.param("spuId"))["id"] as String); "ok" }
        routes["/dmc/userCollect/cancel"] = { r -> r.user().collects.remove(r.param("spuId")); null }
        routes["/dmc/goods/page"] = { r ->
            val page = r.params["page"]?.toIntOrNull() ?: 1
            val size = r.params["size"]?.toIntOrNull() ?: 10
            goods.drop((page - 1) * size).take(size)
        }
        routes["/dmc/goods/collectPage"] = { r -> r.user().collects.map { goodsOf(it) } }
        routes["/dmc/goods/detail"] = { r ->
            val item = goodsOf(r.param("id"))
            item + mapOf("detail" to "${item["name"]}，包邮", "isCollect" to (users[r.token]?.collects?.contains(item["id"]) == true))
        }
        routes["/dmc/goods/receive"] = { r ->
            val user = r.user()
            goodsOf(r.param("goodsId"))
            if (user.remainingCount <= 0) throw Refused(403, "no count left")
            user.remainingCount--
            mapOf("orderId" to UUID.randomUUID().toString(), "remainingCount" to user.remainingCount)
        }
        routes["/dmc/goods/addCount"] = { r ->
            val user = r.user()
            val plain = try {
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey.toByteArray(), "AES"))
                String(cipher.doFinal(Base64.getDecoder().decode(r.param("sign"))))
            } catch (e: Exception) {
                throw Refused(403, "bad sign")
            }
            if (plain != r.token + aesKey + r.param("timestamp")) throw Refused(403, "bad sign")
            user.remainingCount++
            "ok"
        }
        routes["/dmc/feedback/create"] = { r -> feedbacks.add(mapOf("phone" to r.param("phone"), "content" to r.param("content"))); "ok" }
        routes["/file/api/categories"] = { r -> r.param("projectId"); categories }
        routes["/dmc/category/list"] = { categories }
        routes["/file/api/resources"] = { r ->
            r.param("projectId")
            val id = r.param("categoryId")
            listOf(mapOf("oss_url" to "$url/file/$id/1.png", "thumbnail_url" to "$url/file/$id/1_s.png"))
        }
        routes["/dmc/weather/get"] = { r -> weatherOf(r.param("areaCode")) }
        server.createContext("/") { exchange -> answer(exchange) }
    }

    /** The weather of an area of weather.json: now, 24 hours from this hour, 7 days from today. */
    private fun weatherOf(code: String): Map<String, Any> {
        val area = weather.getAsJsonObject(code) ?: throw Refused(404, "unknown area $code")
        val now = LocalDateTime.now()
        val hours = area["hours"].asJsonArray
        val days = area["days"].asJsonArray
        fun hour(i: Int) = hours[(now.hour + i) % 24].asJsonArray
        return mapOf(
            "areaCode" to code, "areaName" to area["name"].asString,
            "now" to mapOf("weatherCode" to hour(0)[0].asString, "weather" to weatherText(hour(0)[0].asString),
                "temp" to hour(0)[1].asInt, "isDay" to (now.hour in 6..18)),
            "hours" to (0 until 24).map { i ->
                mapOf("time" to "%02d:00".format((now.hour + i) % 24), "weatherCode" to hour(i)[0].asString, "temp" to hour(i)[1].asInt)
            },
            "days" to (0 until days.size()).map { i ->
                val day = days[i].asJsonArray
                val date = now.toLocalDate().plusDays(i.toLong())
                mapOf("date" to date.toString(), "week" to if (i == 0) "今天" else "周" + "日一二三四五六"[date.dayOfWeek.value % 7],
                    "dayCode" to day[0].asString, "nightCode" to day[1].asString, "weather" to weatherText(day[0].asString),
                    "tempMax" to day[2].asInt, "tempMin" to day[3].asInt)
            }
        )
    }

    private fun weatherText(code: String) = mapOf(
        "00" to "晴", "01" to "多云", "02" to "阴", "03" to "阵雨", "04" to "雷阵雨", "07" to "小雨",
        "08" to "中雨", "14" to "小雪", "18" to "雾", "53" to "霾"
    )[code] ?: "未知"

    /** Adds a route, answering with the data that handle returns or refusing by Refused. */
    fun route(path: String, handle: (Request) -> Any?) {
        routes[path] = handle
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun Request.param(name: String): String =
        params[name]?.takeIf { it.isNotEmpty() } ?: throw Refused(400, "missing $name")

    private fun Request.user(): User = users[token] ?: throw Refused(401, "not logged in")

    private fun goodsOf(id: String) = goods.firstOrNull { it["id"] == id } ?: throw Refused(404, "no goods $id")

    private fun answer(exchange: HttpExchange) {
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        requestHeaders.add(headers + (":path" to exchange.requestURI.path))
        val params = parse(exchange.requestURI.rawQuery) + parse(String(exchange.requestBody.readBytes()))
        val route = routes[exchange.requestURI.path]
        val body = try {
            if (route == null) throw Refused(404, "no such path")
            mapOf("code" to 200, "msg" to "ok", "data" to route(Request(params, headers["token"] ?: "")))
        } catch (e: Refused) {
            mapOf("code" to e.code, "msg" to e.message)
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
}
