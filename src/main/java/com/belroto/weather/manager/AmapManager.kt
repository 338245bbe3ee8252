/*
 * Gets one device position from the HMS fused location client, turns it into a place over HTTP,
 * and publishes that place as the app's current location. startLocation stores the context, runs a
 * location-settings check, and requests a single high-accuracy fix. Its callback passes the first
 * fix's longitude and latitude to getCoder. getCoder calls the geocode endpoint asynchronously
 * with OkHttp and parses the JSON into LocationGeocoder. On the main thread it then sets
 * Common.locationBean, saves it as JSON under MMKVConstant.LOCATION_CITY, and posts
 * CityChangeEvent and WeatherRefreshEvent, while every failure path shows the same toast on the
 * main looper.
 */
package com.belroto.weather.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.gson.Gson
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.model.tool.LocationGeocoder
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.event.CityChangeEvent
import com.belroto.weather.event.WeatherRefreshEvent
import com.belroto.weather.values.Common
import com.belroto.weather.values.Constant
import com.belroto.weather.values.MMKVConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * One instance keeps its client, request and callback between calls, so repeated startLocation
 * calls on the same object reuse the callback built by the first call.
 */
class AmapManager {
    private var mLocationRequest: LocationRequest? = null
    private var mLocationCallback: LocationCallback? = null
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    // The context of the latest call, which the reused callback geocodes with.
    private var mContext: Context? = null

    /**
     * Returns at once: both the settings check and the location request report back through
     * listeners, and the position reaches getCoder only through mLocationCallback.
     */
    fun startLocation(context: Context) {
        mContext = context
        Toast.makeText(context, "正在获取定位，请稍等！", Toast.LENGTH_LONG).show()
        // 检查当前设备GPS是否可用
        val settingsClient = LocationServices.getSettingsClient(context)
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(LocationRequest())
        val locationSettingsRequest = builder.build()
// 检查设备定位设置
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener { locationSettingsResponse ->
                    val locationSettingsStates =
                            locationSettingsResponse.locationSettingsStates
                    // 根据HMSLocationSettingsStates对象中的各种状态信息，可以判断设备当前定位功能的开关情况
                    locationSettingsStates.isLocationUsable // 设备GPS开关状态
                    locationSettingsStates.isHMSLocationUsable // 华为定位服务开关状态
                }
                .addOnFailureListener {
                    // 检查设备定位设置失败的处理逻辑

                }
        // Replaced on every call with a client bound to the context just passed in.
        this.mFusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
        // A separate request from the default one used above for the settings check; only this one
        // carries the interval, priority and single-update limit.
        val request = LocationRequest()
        // 设置请求时间间隔，期望的。每秒钟发一次
        request.interval = 1000
        // 设置定位类型
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // 设置只发送一次，就取一次位置
        request.numUpdates = 1
        // Built only once, so it reads mContext when a result arrives and geocodes with whichever
        // context the latest startLocation stored.
        if (mLocationCallback == null)
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // An empty location list is ignored without a toast; otherwise only the first
                    // entry is used.
                    if (locationResult.locations.size > 0)
                        getCoder(
                                mContext!!,
                                locationResult.locations[0].longitude.toString(),
                                locationResult.locations[0].latitude.toString()
                        )
                }
            }
        // Passing the main looper makes onLocationResult run on the main thread.
        mFusedLocationProviderClient!!.requestLocationUpdates(
                request, mLocationCallback, Looper.getMainLooper()
        )
                .addOnSuccessListener {
                    // 定位成功的处理逻辑
                }
                .addOnFailureListener { // 定位失败的处理逻辑
                    // Posted to the main looper so the toast is shown from the UI thread whatever
                    // thread runs the listener.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                                context,
                                "定位失败！",
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
    }

    /**
     * 定位成功后获取位置信息
     */
    fun getCoder(context: Context, lon: String, lat: String) {
        // lon and lat are the Double.toString text of the fix, placed inside the postStr object
        // next to ver 1 and the configured key.
        val tiantuUrl =
                "${Constant.tianDiTuUrl}/geocoder?postStr={'lon':${lon}," +
                        "'lat':${lat},'ver':1}&type=geocode&tk=${Constant.tianDiTuKey}"
        // A new OkHttpClient is created for each geocode call.
        val client = OkHttpClient()
        val request = Request.Builder()
                .url(tiantuUrl)
                .build()
        client.newCall(request).enqueue(object : Callback {
            // OkHttp calls this on its own worker thread, which is why the toast is posted to the
            // main looper.
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                            context,
                            "定位失败！",
                            Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val result = response.body!!.string()
                    val data = Gson().fromJson(result, LocationGeocoder::class.java)
                    // Only a null parse, or a null result together with status "0", stops here;
                    // any other null field throws below and ends in the catch block's toast.
                    if (data == null || (data.result == null && data.status == "0")) {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                    context,
                                    "定位失败！",
                                    Toast.LENGTH_LONG
                            ).show()
                        }
                        return
                    }
                    var code = ""
                    // Keeps only the last six characters, e.g. a nine-character code "ABC123456"
                    // gives substring(3, 9) = "123456"; a null or shorter code leaves code empty.
                    if (data.result.addressComponent.city_code != null
                            && data.result.addressComponent.city_code.length >= 6) {
                        code = data.result.addressComponent.city_code.substring(
                                data.result.addressComponent.city_code.length - 6,
                                data.result.addressComponent.city_code.length
                        )
                    }
                    // The county is preferred as the area name, and the city is used when the
                    // county is empty.
                    val area = if (data.result.addressComponent.county.isEmpty()) {
                        data.result.addressComponent.city
                    } else {
                        data.result.addressComponent.county
                    }
                    // The shared bean, storage and event posts are all handled on the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.Main) {
                            Common.locationBean = LocationBean(
                                    data.result.addressComponent.province,
                                    data.result.addressComponent.city,
                                    area,
                                    code,
                                    data.result.location.lon,
                                    data.result.location.lat
                            )
                            //保存当前定位城市
                            MMKVUtil.put(MMKVConstant.LOCATION_CITY,
                                    Gson().toJson(Common.locationBean))
                            // Common.locationBean is set and saved before either event is posted,
                            // so handlers reached from these posts see the new location.
                            EventBus.getDefault().post(CityChangeEvent(true, false, false, 0))
                            //定位成功后，发送天气刷新
                            EventBus.getDefault().post(WeatherRefreshEvent(0))
                        }
                    }

                } catch (e: Exception) {
                    // Catches a null body, JSON errors and null fields, and shows the same failure
                    // toast on the main thread.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                                context,
                                "定位失败！",
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })
    }


}
