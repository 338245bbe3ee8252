/*
 * Asks for location permission when created and, once the permission callback fires, requests a
 * single low-power fix from the HMS fused location client on the main looper. The callback takes
 * the first location, reverse-geocodes it with a GeocoderService fixed to the zh_CN locale, and
 * logs the region fields of the first address. Request and geocode failures are only logged. The
 * callback and geocoder are created lazily and kept in fields, and onDestroy unregisters that same
 * callback object from the client.
 */
package com.belroto.weather.activity

import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.GeocoderService
import com.huawei.hms.location.GetFromLocationRequest
import com.huawei.hms.location.HWLocation
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.belroto.weather.databinding.ActivityMainBinding
import com.belroto.weather.manager.LocationPermission
import java.util.Locale

class TestActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    // 声明一个FusedLocationProviderClient对象，统一管理定位相关接口接口
    var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    // 声明一个定位回调对象，定位结果及定位信息将通过locationResult返回
    var mLocationCallback: LocationCallback? = null

    // 声明一个定位参数请求对象，包含一系列用于配置位置请求服务质量的属性
    var mLocationRequest: LocationRequest? = null

    //逆地理位置解析服务
    var geocoderService: GeocoderService? = null
    //逆地理位置解析请求
    var getFromLocationRequest: GetFromLocationRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Location work starts every time the activity is created, including when a configuration
        // change recreates it.
        getLocation(this)
    }


    /**
     * 获取定位权限,开始定位
     * @param activity FragmentActivity
     */
    public fun getLocation(activity: FragmentActivity) {
        // startLocation is passed as the callback, so the client, request and callback fields stay
        // null until LocationPermission invokes it.
        LocationPermission.request(activity) { startLocation() }
    }

    //开始定位
    fun startLocation() {
        // 1. 实例化定位服务类
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // 2. 创建定位参数请求对象，这里指定了定位请求的优先级
        mLocationRequest = LocationRequest()
        // 3 位置请求的时间间隔，单位：毫秒
        mLocationRequest!!.setInterval(6000)
        // 4 配置位置请求的服务质量
        mLocationRequest!!.setPriority(LocationRequest.PRIORITY_LOW_POWER)
        //5 只获取一次定位结果
        mLocationRequest!!.setNumUpdates(1)

        // 3. 创建定位回调对象：LocationCallback对象主要用于接收定位结果
        if (mLocationCallback == null) {
            // Built only while the field is null, so a second startLocation call reuses the same
            // callback; removeLocationUpdates in onDestroy needs that same reference.
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // 4. 解析LocationResult获取位置信息
                    if (locationResult.getLocations().size > 0) {
                        // With setNumUpdates(1) only one result is expected, and only its first
                        // location is geocoded; an empty list ends the callback without a geocode
                        // request.
                        val mLastLocation = locationResult.getLocations()[0]
                        // 纬度，单位：度
                        val latitude = mLastLocation.latitude
                        //经度，单位：度
                        val longitude = mLastLocation.longitude

                        // The third argument limits the reverse-geocode answer to one address; the
                        // field is replaced on every fix.
                        getFromLocationRequest = GetFromLocationRequest(latitude, longitude, 1)
                        // Created on the first fix and then reused, so the locale chosen below
                        // applies to every later request.
                        if(geocoderService == null){
                            val locale = Locale("zh", "CN")
                            geocoderService = GeocoderService(this@TestActivity,locale)
                        }
                        //逆地理位置解析请求（使用getFromLocation接口解析位置）
                        geocoderService!!.getFromLocation(getFromLocationRequest)
                            //设置onSuccessListener监听器对象
                            .addOnSuccessListener(object : OnSuccessListener<List<HWLocation>> {
                                //解码成功 获取结果
                                override fun onSuccess(results: List<HWLocation>?) {
                                    //汇总显示解码结果
                                    if (results != null && results.size > 0) {

                                        // Only results[0] is read, and its fields are joined with
                                        // no separators: state, city and county run straight into
                                        // the adcode and the coordinates.
                                        Log.e(
                                            "定位",
                                            "解码成功：" + results[0].getState() + results[0].getCity() + results[0].getCounty() + results[0].getExtraInfo()
                                                .get("hw-address-adcode") + results[0].getLongitude() + results[0].getLatitude()
                                        )
                                    }
                                }
                            })
                            //解码失败
                            .addOnFailureListener { e ->
                                //输出失败日志
                                Log.e("定位", "解码失败")
                            }
                    }
                }
            }
        }

        // 5. 发起定位请求
        mFusedLocationProviderClient!!.requestLocationUpdates(
            mLocationRequest,
            mLocationCallback,
            Looper.getMainLooper()
        )
            .addOnSuccessListener(OnSuccessListener<Void> { v ->
                Log.e("定位", "成功")
            }) //监听定位请求开启失败事件
            .addOnFailureListener { e ->
                Log.e("定位", "失败")
            }

    }

    /**
     * The safe call skips removal when startLocation never ran, for example when the permission
     * callback has not fired, which leaves the client null.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A fix that has not arrived yet no longer reaches this screen.
        mFusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
    }


}
