/*
 * Gets one high-accuracy location fix through the HMS fused location client, turns it into a place
 * name with an HTTP geocoding request, and stores that place as the app's current location.
 * startLocation2 saves the context, builds a one-shot request and registers a callback that passes
 * the first reported coordinates to getCoder. getCoder runs an OkHttp call, parses the JSON into
 * LocationGeocoder, and switches to the main dispatcher to set Common.locationBean, save it as
 * JSON through MMKVUtil and post a WeatherRefreshEvent. Each failure path it handles ends in a
 * long toast instead of an exception.
 */
package com.belroto.weather.manager

import android.content.Context
import android.os.Looper
import android.widget.Toast
import com.google.gson.Gson
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.model.tool.LocationGeocoder
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.event.WeatherRefreshEvent
import com.belroto.weather.values.Common
import com.belroto.weather.values.Constant
import com.belroto.weather.values.MMKVConstant
import java.io.IOException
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

class AmapManager2 {

    /**
     * Replaced on every startLocation2 call with a client bound to that call's context.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Created on the first call and reused afterwards, so it reads mContext when a location
     * arrives rather than keeping the first context.
     */
    private var mLocationCallback: LocationCallback? = null

    private lateinit var mLocationRequest: LocationRequest


    // The context of the latest call, which the reused callback geocodes with.
    private var mContext: Context? = null

    /**
     * Location updates are delivered on the main looper, so the callback, and the getCoder call it
     * makes, start on the main thread.
     */
    fun startLocation2(context: Context) {
        mContext = context
        Toast.makeText(context, "正在获取定位，请稍等！", Toast.LENGTH_LONG).show()
        val settingsClient = LocationServices.getSettingsClient(context)
        //检查设备的定位设置
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(LocationRequest())
        // The listener reads the usability flags but does nothing with them, so the location
        // request below goes ahead whatever the settings check reports.
        settingsClient.checkLocationSettings(builder.build()).addOnSuccessListener {
            val locationSettingsStates = it.locationSettingsStates
            // Location settings.
            locationSettingsStates.isLocationUsable
            // HMS core location settings.
            locationSettingsStates.isHMSLocationUsable
        }.addOnFailureListener {
        }
        // 2、创建定位服务连接客户端
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // 3、创建定位请求，设置请求参数
        val request = LocationRequest()
        request.interval = 1000L    //设置请求位置信息的时间间隔，单位毫秒。

        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY // 设置定位优先级，高精度。

        // With one update per request, each startLocation2 leads to at most one geocode call.
        request.numUpdates = 1    //设置定位获取次数。

        //创建定位服务结果接收器
        if (mLocationCallback == null) {
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // An empty location list skips geocoding, so there is no toast and the stored
                    // location stays unchanged.
                    if (locationResult.locations.size > 0) {
                        // mContext is set at the start of startLocation2, before updates are
                        // requested, so it is non-null by the time this runs.
                        getCoder(
                            mContext!!,
                            locationResult.locations[0].longitude.toString(),
                            locationResult.locations[0].latitude.toString()
                        )
                    }
                }
            }
        }
        // 4、获取定位结果。
        mFusedLocationProviderClient!!.requestLocationUpdates(
            request,
            mLocationCallback, Looper.getMainLooper()
        )
            .addOnSuccessListener {
                //定位请求成功的处理逻辑。
            }
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Toast.makeText(context, "定位失败！", Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * lon and lat are inserted as plain decimal strings, for example "116.39" and "39.9", straight
     * into the postStr parameter, and the API key from Constant is appended as tk.
     */
    fun getCoder(context: Context, lon: String, lat: String) {
        var request: Request? = null
        val stringBuilder = StringBuilder()
        stringBuilder.append("https://api.tianditu.gov.cn/geocoder")
        stringBuilder.append("?postStr={'lon':").append(lon).append(",'lat':").append(lat)
            .append(",'ver':1}")
        stringBuilder.append("&type=geocode").append("&tk=").append(Constant.tianDiTuKey)

        request = Request.Builder().url(stringBuilder.toString()).build()

        // Each call creates a new OkHttpClient, and its callbacks run on an OkHttp worker thread,
        // not the main thread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 回调不在主线程中，提示需切换到主线程
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, "定位失败！", Toast.LENGTH_LONG).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {

                    // A null body, or a parse error in the next line, throws into the catch below,
                    // which shows the failure toast.
                    val json: String = response.body!!.string()
                    val geocoder = Gson().fromJson(json, LocationGeocoder::class.java)
                    // Because && binds tighter than ||, this branch is taken when geocoder is
                    // null, or when result is null and status is "0".
                    if (geocoder == null || geocoder.result == null && geocoder.status.equals("0")) {
                        GlobalScope.launch(Dispatchers.Main) {
                            Toast.makeText(context, "定位失败！", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // 取 city_code 的后 6 位
                        var code = ""
                        // Example: city_code "156110000" has length 9, so substring(3, 9) gives
                        // "110000". A code shorter than 6 characters leaves code empty.
                        if (geocoder.result.addressComponent.city_code != null &&
                            geocoder.result.addressComponent.city_code.length >= 6
                        ) {
                            code = geocoder.result.addressComponent.city_code.substring(
                                geocoder.result.addressComponent.city_code.length - 6,
                                geocoder.result.addressComponent.city_code.length
                            )
                        }

                        // 没有区县时使用城市名
                        var county = ""
                        // If the county is empty, the city name is used instead. For example,
                        // county "" with city "X" stores "X" as the county.
                        if (geocoder.result.addressComponent.county.length == 0) {
                            county = geocoder.result.addressComponent.city
                        } else {
                            county = geocoder.result.addressComponent.county

                        }

                        //前面说了，此方法不在主线程中
                        GlobalScope.launch(Dispatchers.Main) {
                            //执行在UI线程
                            withContext(Dispatchers.Main) {
                                // The bean is assigned before the event is posted, so a subscriber
                                // that reads Common.locationBean on WeatherRefreshEvent sees the
                                // new place. The same bean is saved under LOCATION_CITY, which is
                                // where it can be read back later.
                                Common.locationBean = LocationBean(
                                    geocoder.result.addressComponent.province,
                                    geocoder.result.addressComponent.city,
                                    county,
                                    code,
                                    geocoder.result.location.lon,
                                    geocoder.result.location.lat
                                )
                                MMKVUtil.put(
                                    MMKVConstant.LOCATION_CITY,
                                    Gson().toJson(Common.locationBean)
                                )

                                EventBus.getDefault().post(
                                    WeatherRefreshEvent(
                                        0
                                    )
                                )

                            }

                        }

                    }


                } catch (e: Exception) {
                    // Any exception from reading the body, parsing or accessing fields, such as a
                    // missing addressComponent, ends up here and shows the toast on the main
                    // thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(context, "定位失败！", Toast.LENGTH_LONG).show()
                    }
                }

            }
        })


    }


}
