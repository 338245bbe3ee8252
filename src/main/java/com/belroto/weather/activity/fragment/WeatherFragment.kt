/*
 * Keeps the fragment's view in step with the chosen city. onCreateView registers for EventBus and
 * loads the first weather. Each city or refresh event moves position and reloads, and onResume
 * puts a new feed ad in the content frame. The city list is rebuilt from MMKV on every load, so
 * position is only an index into it, and shownCode drops answers that arrive late. EventBus
 * registration lasts until onDestroy.
 */
package com.belroto.weather.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import com.belroto.weather.R
import com.belroto.weather.adapter.WeatherDayAdapter
import com.belroto.weather.bean.AreaListBean
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.event.ChangeEvent
import com.belroto.weather.event.ChangeWeatherBgEvent
import com.belroto.weather.event.CityChangeEvent
import com.belroto.weather.event.WeatherRefreshEvent
import com.belroto.weather.manager.AmapManager
import com.belroto.weather.manager.LocationPermission
import com.belroto.weather.utils.WeatherIcons
import com.belroto.weather.values.MMKVConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The weather of the selected city, numbered as CityFragment lists them: the located city first,
 * then the added ones. Shows now, the 7 days and, in their footer, the 24 hours.
 */
class WeatherFragment : BaseFragment() {
    private lateinit var root: View
    private val dayAdapter = WeatherDayAdapter()
    /**
     * Index into cities(); 0 is the located city when one is stored, otherwise the first added
     * city.
     */
    private var position = 0
    /**
     * Area code of the last requested city; a weather answer for any other code is dropped.
     */
    private var shownCode = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_weather, container, false)
        // The isRegistered check avoids a second register when the view is recreated while the
        // fragment lives, which EventBus would reject by throwing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        root.findViewById<RecyclerView>(R.id.rv_day).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = dayAdapter
        }
        root.findViewById<View>(R.id.iv_location).setOnClickListener {
            LocationPermission.request(requireActivity()) { AmapManager().startLocation(requireContext()) }
        }
        loadWeather()
        return root
    }

    override fun onResume() {
        super.onResume()
        // Clears and reloads the feed ad on every resume, so coming back to the screen shows a
        // fresh one.
        addFeed()
    }

    /** (name, area code) of each city, the located one first. */
    private fun cities(): List<Pair<String, String>> {
        val cities = ArrayList<Pair<String, String>>()
        // Stored as JSON; a missing value reads as empty and adds no located city.
        val locationStr = MMKVUtil.getString(MMKVConstant.LOCATION_CITY)
        if (!locationStr.isNullOrEmpty()) {
            Gson().fromJson(locationStr, LocationBean::class.java).let { cities.add(it.area to it.areaCode) }
        }
        val addCityStr = MMKVUtil.getString(MMKVConstant.ADD_CITY)
        if (!addCityStr.isNullOrEmpty()) {
            // TypeToken keeps the ArrayList<AreaListBean> element type that erasure would lose, so
            // Gson builds AreaListBean items rather than maps.
            val added: ArrayList<AreaListBean> = Gson().fromJson(addCityStr, object : TypeToken<ArrayList<AreaListBean>>() {}.type)
            added.forEach { cities.add(it.name to it.areaCode) }
        }
        return cities
    }

    private fun loadWeather() {
        val cities = cities()
        val tvCity = root.findViewById<TextView>(R.id.tv_city_name)
        if (cities.isEmpty()) {
            tvCity.text = "请添加城市"
            return
        }
        // An index left past the end falls back to the first city; for example, 3 after the list
        // shrank to 2 cities becomes 0.
        if (position !in cities.indices) position = 0
        val (name, code) = cities[position]
        tvCity.text = name
        // Set before launching, so a newer loadWeather can replace it while this request is still
        // in flight.
        shownCode = code
        // Launched on Main so the views update directly after getWeather returns; the scope is not
        // tied to the fragment, hence the check below.
        CoroutineScope(Dispatchers.Main).launch {
            val result = Repositories.appRepository.getWeather(code)
            // Drops a stale answer: shownCode differs if the user switched city in the meantime,
            // and requireContext would throw if the fragment is no longer added.
            if (code != shownCode || !isAdded) return@launch
            val tvWeather = root.findViewById<TextView>(R.id.tv_now)
            val tvTemp = root.findViewById<TextView>(R.id.tv_now_temp)
            when (result) {
                is Result.Success -> {
                    val now = result.data.now
                    root.findViewById<ImageView>(R.id.iv_now).setImageResource(WeatherIcons.of(requireContext(), now.weatherCode, now.isDay))
                    tvWeather.text = now.weather
                    tvTemp.text = "${now.temp}°"
                    // The adapter gets the whole bean: the 7 days as rows and the 24 hours for its
                    // footer.
                    dayAdapter.setWeather(result.data)
                    // Posted only on success, so a failed load keeps the previous background.
                    EventBus.getDefault().post(ChangeWeatherBgEvent(now.weatherCode))
                }
                is Result.Error -> {
                    // On failure the day list keeps whatever the last successful load put there.
                    tvWeather.text = "天气加载失败"
                    tvTemp.text = "--"
                }
            }
        }
    }

    private fun addFeed() {
        val flContent = root.findViewById<FrameLayout>(R.id.fl_content)
        // Clearing first keeps only one ad in the frame when onResume runs again.
        flContent.removeAllViews()
        GroMoreSdk.loadFeedIsVip(requireActivity(), flContent, object : FeedListener {
            override fun onFeedView(view: View?) {}

            override fun onFeedClose() {
                flContent.removeAllViews()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CityChangeEvent) {
        when {
            // The WeatherRefreshEvent that follows a location loads the located city.
            event.isLocation -> return
            // If the shown city is deleted, position falls back to 0. Deleting an earlier city
            // shifts it down: deleting index 1 while showing 3 gives 2, the same city. Deleting a
            // later city leaves it as it is.
            event.isDelete -> if (event.position == position) position = 0 else if (event.position < position) position--
            else -> position = event.position
        }
        loadWeather()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WeatherRefreshEvent) {
        // Takes the event's position as it is; loadWeather resets it to 0 if it is out of range.
        position = event.position
        loadWeather()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeEvent) {
        // An ad VIP sees no feed ad.
        if (event.type == 1) root.findViewById<FrameLayout>(R.id.fl_content).removeAllViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreateView, which the isRegistered check lets run more than
        // once per fragment.
        EventBus.getDefault().unregister(this)
    }
}
