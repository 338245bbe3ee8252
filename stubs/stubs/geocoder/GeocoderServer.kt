/*
 * Serves a fixed answer built from the nearest of the few entries in Places, so any point gets one
 * of those places, even one far outside China; a real reverse geocoder instead resolves the place
 * that contains the point.
 */
package stubs.geocoder

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for Tianditu's reverse geocoder (GET /geocoder?postStr={'lon':..,'lat':..,'ver':1}
 * &type=geocode&tk=KEY) on loopback: answers the nearest place of Places as {result, msg,
 * status "0"}, with city_code "156" and the six-digit area code. A wrong key, or a postStr it
 * can't read, is refused with a status and no result.
 */
class GeocoderServer(private val key: String, private val port: Int = 0) {
    private val gson = Gson()
    private val server = MockWebServer()

    val url: String get() = "http://127.0.0.1:${server.port}"

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl
                if (url == null || url.encodedPath != "/geocoder") return MockResponse().setResponseCode(404)
                val params = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
                return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(gson.toJson(answer(params)))
            }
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

    fun start(): GeocoderServer = apply { server.start(InetAddress.getLoopbackAddress(), port) }

    fun stop() = server.shutdown()
}
