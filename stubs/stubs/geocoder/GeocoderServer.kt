package stubs.geocoder

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for Tianditu's reverse geocoder (GET /geocoder?postStr={'lon':..,'lat':..,'ver':1}
 * &type=geocode&tk=KEY) on loopback: answers the nearest place of Places as {result, msg,
 * status "0"}, with city_code "156" and the six-digit area code. A wrong key, or a postStr it
 * can't read, is refused with a status and no result.
 */
class GeocoderServer(private val key: String, port: Int = 0) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/geocoder") { exchange ->
            val params = exchange.requestURI.rawQuery.orEmpty().split('&').associate {
                val (k, v) = it.split('=', limit = 2) + ""
                k to URLDecoder.decode(v, "UTF-8")
            }
            val body = answer(params)
            val bytes = gson.toJson(body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun answer(params: Map<String, String>): Map<String, Any> {
        if (params["tk"] != key) return mapOf("msg" to "invalid key", "status" to "1")
        val point = try {
            gson.fromJson(params["postStr"], JsonObject::class.java).let { it["lon"].asDouble to it["lat"].asDouble }
        } catch (e: Exception) {
            return mapOf("msg" to "bad postStr", "status" to "2")
        }
        val place = Places.nearest(point.first, point.second)
        val address = place.province + (if (place.city != place.province) place.city else "") + place.county
        return mapOf(
            "result" to mapOf(
                "formatted_address" to address,
                "location" to mapOf("lon" to point.first, "lat" to point.second),
                "addressComponent" to mapOf(
                    "nation" to "中国", "province" to place.province, "city" to place.city,
                    "county" to place.county, "city_code" to "156" + place.areaCode,
                    "county_code" to if (place.county.isEmpty()) "" else "156" + place.areaCode,
                    "province_code" to "156" + place.areaCode.take(2) + "0000", "address" to address
                )
            ),
            "msg" to "ok", "status" to "0"
        )
    }

    fun start(): GeocoderServer = apply { server.start() }

    fun stop() = server.stop(0)
}
