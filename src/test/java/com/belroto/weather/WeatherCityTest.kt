/*
 * Robolectric tests of locating the device, showing its weather, the city list and adding cities.
 * A position is set with moveDeviceTo on the shadow LocationManager, and StandIns.backend answers
 * geocoding and weather. The located city is stored in MMKV as LocationBean JSON under
 * LOCATION_CITY, and added cities as a JSON array under ADD_CITY. The test registers itself on
 * EventBus and collects the code of every ChangeWeatherBgEvent in codes. An empty list therefore
 * means no weather was shown.
 */
package com.belroto.weather

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belroto.StandIns
import com.belroto.idle
import com.belroto.idleUntil
import com.belroto.startAds
import com.belroto.network.cache.MMKVUtil
import com.belroto.viewWithText
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.activity.TestActivity
import com.belroto.weather.activity.fragment.CityFragment
import com.belroto.weather.activity.weather.city.AddCityActivity
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.event.ChangeWeatherBgEvent
import com.belroto.weather.values.Common
import com.belroto.weather.values.MMKVConstant
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeatherCityTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val codes = mutableListOf<String>()

    /**
     * Events arrive only between register in init and unregister in reset, so no finished test
     * instance keeps receiving them.
     */
    @Subscribe
    fun onWeatherBg(event: ChangeWeatherBgEvent) {
        codes.add(event.weatherCode)
    }

    @Before
    fun init() {
        StandIns.backend.adConfig["adSwitch"] = 0
        startAds()
        // Permission is granted before any activity starts, so locating does not stop to ask.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        EventBus.getDefault().register(this)
    }

    @After
    fun reset() {
        EventBus.getDefault().unregister(this)
        StandIns.backend.adConfig["adSwitch"] = 1
        // StandIns.start() runs again, as TestApp runs it before App.onCreate.
        StandIns.start()
    }

    private fun moveDeviceTo(lon: Double, lat: Double) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The location is always reported by the GPS provider. Note that longitude comes first in
        // moveDeviceTo's arguments.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            longitude = lon
            latitude = lat
        })
    }

    /**
     * !! fails if nothing is stored under LOCATION_CITY at all. An empty string means no city was
     * located.
     */
    private fun storedLocation() = MMKVUtil.getString(MMKVConstant.LOCATION_CITY)!!

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun rows(main: MainActivity, id: Int): RecyclerView {
        val list = main.findViewById<RecyclerView>(id)
        // A RecyclerView creates row views only when laid out. An exact 1080 by 1920 size lets
        // these few rows all become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun locatingStoresTheCityAndTheWeatherTabShowsIt() {
        moveDeviceTo(116.44, 39.92)
        val main = main()
        main.findViewById<View>(R.id.iv_location).performClick()
        // Geocoding finishes in posted work, so the test waits until the JSON is stored.
        idleUntil { storedLocation().isNotEmpty() }
        val located = Gson().fromJson(storedLocation(), LocationBean::class.java)
        // Gson fills the bean from the stored JSON. equals then compares all six fields, including
        // the same coordinates given to moveDeviceTo.
        assertEquals(LocationBean("北京市", "北京市", "朝阳区", "110105", 116.44, 39.92), located)
        assertEquals(located, Common.locationBean)
        // tv_now gets text once a weather request has finished. The "°" suffix and a collected
        // code show that it succeeded.
        idleUntil { main.findViewById<TextView>(R.id.tv_now).text.isNotEmpty() }
        assertEquals("朝阳区", main.findViewById<TextView>(R.id.tv_city_name).text.toString())
        assertTrue(main.findViewById<TextView>(R.id.tv_now_temp).text.endsWith("°"))
        assertTrue(codes.isNotEmpty())

        // A city with no counties is stored under the city's name.
        moveDeviceTo(113.75, 23.02)
        main.findViewById<View>(R.id.iv_location).performClick()
        // The wait is for code 441900 rather than for any value, because the Beijing entry is
        // still stored.
        idleUntil { storedLocation().contains("441900") }
        assertEquals("东莞市", Gson().fromJson(storedLocation(), LocationBean::class.java).area)
    }

    @Test
    fun aWeatherTheBackendRefusesShowsThatItFailed() {
        // A stored area code of 999999 gets a refusal from the backend. tv_now then reads "天气加载失败"
        // and no background event is posted.
        MMKVUtil.put(MMKVConstant.ADD_CITY, "[{\"areaCode\":\"999999\",\"name\":\"无名区\"}]")
        val main = main()
        idleUntil { main.findViewById<TextView>(R.id.tv_now).text.isNotEmpty() }
        assertEquals("天气加载失败", main.findViewById<TextView>(R.id.tv_now).text.toString())
        assertTrue(codes.isEmpty())
    }

    @Test
    fun aRefusedGeocodeToastsAndStoresNothing() {
        // With this geocoder key the geocode is refused. The app toasts "定位失败！" and stores an
        // empty string.
        System.setProperty("weather.geocoderKey", "wrong-key")
        moveDeviceTo(116.44, 39.92)
        main().findViewById<View>(R.id.iv_location).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "定位失败！" }
        assertEquals("", storedLocation())
    }

    @Test
    fun citiesAreListedLocatedFirstAndATapShowsThatCity() {
        MMKVUtil.put(MMKVConstant.LOCATION_CITY, Gson().toJson(LocationBean("北京市", "北京市", "朝阳区", "110105", 116.44, 39.92)))
        MMKVUtil.put(MMKVConstant.ADD_CITY, "[{\"areaCode\":\"110101\",\"name\":\"东城区\"},{\"areaCode\":\"310115\",\"name\":\"浦东新区\"}]")
        val main = main()
        main.findViewById<View>(R.id.ll_city).performClick()
        idle()
        val list = rows(main, R.id.rv_city)
        // The located city comes first, then the added cities in their stored order.
        assertEquals(listOf("朝阳区", "东城区", "浦东新区"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString()
        })
        // Only the located row shows the location icon.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.iv_location).visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.iv_location).visibility)

        list.getChildAt(2).performClick()
        idle()
        assertEquals("浦东新区", main.findViewById<TextView>(R.id.tv_city_name).text.toString())
        idleUntil { main.findViewById<TextView>(R.id.tv_now).text.isNotEmpty() }
        // isShown is true only if every ancestor is visible, so the tap has brought the weather
        // page back.
        assertTrue(main.findViewById<View>(R.id.tv_city_name).isShown)

        main.findViewById<View>(R.id.ll_city).performClick()
        idle()
        // The list's view is created again; the fragment stays on the bus, once.
        val cities = main.supportFragmentManager.fragments.filterIsInstance<CityFragment>().single()
        // commitNow runs each transaction at once, so the new view exists before rows reads it.
        main.supportFragmentManager.beginTransaction().detach(cities).commitNow()
        main.supportFragmentManager.beginTransaction().attach(cities).commitNow()
        // Row 1 is 东城区, the first added city. Deleting it leaves only 浦东新区 stored and two rows
        // listed.
        rows(main, R.id.rv_city).getChildAt(1).findViewById<View>(R.id.tv_delete).performClick()
        idle()
        assertEquals("[{\"areaCode\":\"310115\",\"name\":\"浦东新区\"}]", MMKVUtil.getString(MMKVConstant.ADD_CITY))
        assertEquals(2, rows(main, R.id.rv_city).childCount)

        // Row 0 is the located city. Its delete is refused with a toast and the stored location
        // stays.
        rows(main, R.id.rv_city).getChildAt(0).findViewById<View>(R.id.tv_delete).performClick()
        assertEquals("当前定位城市不可删除", ShadowToast.getTextOfLatestToast())
        assertTrue(storedLocation().isNotEmpty())
    }

    @Test
    fun typingFiltersTheAreasAndAddingFromTheSplashGoesToMain() {
        val add = Robolectric.buildActivity(AddCityActivity::class.java,
            Intent(app, AddCityActivity::class.java).putExtra("isFromSplash", true)).setup().get()
        val list = add.findViewById<RecyclerView>(R.id.rv_area)
        val all = list.adapter!!.itemCount
        add.findViewById<EditText>(R.id.et_search).setText("浦东")
        // The filter applies without idling. Only one area matches "浦东", and all > 1 shows the
        // list really narrowed.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(all > 1)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The list is laid out first so that the row exists for viewWithText to find.
        viewWithText(list, "浦东新区")!!.performClick()
        assertEquals("[{\"areaCode\":\"310115\",\"name\":\"浦东新区\"}]", MMKVUtil.getString(MMKVConstant.ADD_CITY))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(add.isFinishing)
    }

    @Test
    fun testActivityLogsTheGeocodedAddress() {
        moveDeviceTo(121.54, 31.22)
        Robolectric.buildActivity(TestActivity::class.java).setup()
        idleUntil { ShadowLog.getLogsForTag("定位").any { it.msg.startsWith("解码成功") } }
        val log = ShadowLog.getLogsForTag("定位").first { it.msg.startsWith("解码成功") }
        assertNotNull(log)
        // The logged text joins province, city, district and code with no separator: "上海市" + "上海市"
        // + "浦东新区" + "310115".
        assertTrue(log.msg, log.msg.startsWith("解码成功：上海市上海市浦东新区310115"))
    }
}
