/*
 * Ties three parts together: AreaListAdapter shows the parsed asset list and reports taps to
 * addCity, a TextWatcher refilters it on each edit, and the activity stays registered on EventBus
 * from onCreate to onDestroy so that a location-flagged CityChangeEvent can end it. Both addCity
 * and that handler finish through goOn. The saved city list is Gson JSON kept in MMKVUtil under
 * ADD_CITY.
 */
package com.belroto.weather.activity.weather.city

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.R
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.adapter.AreaListAdapter
import com.belroto.weather.bean.AreaListBean
import com.belroto.weather.event.CityChangeEvent
import com.belroto.weather.manager.AmapManager
import com.belroto.weather.manager.LocationPermission
import com.belroto.weather.values.MMKVConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Adds a city from the area list (assets/area_list.json), filtered by what is typed, or by
 * locating. Opened from the splash (isFromSplash), it then goes on to the main screen.
 */
class AddCityActivity : BaseActivity() {
    private var isFromSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_city)
        // Defaults to false, so a plain launch only closes this screen after a choice.
        isFromSplash = intent.getBooleanExtra("isFromSplash", false)
        EventBus.getDefault().register(this)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // Parsed once per creation; use closes the asset reader even if parsing throws.
        val areas: List<AreaListBean> = assets.open("area_list.json").reader().use {
            Gson().fromJson(it, object : TypeToken<ArrayList<AreaListBean>>() {}.type)
        }
        val adapter = AreaListAdapter { addCity(it) }
        adapter.setList(areas)
        findViewById<RecyclerView>(R.id.rv_area).apply {
            layoutManager = LinearLayoutManager(this@AddCityActivity)
            this.adapter = adapter
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // A null Editable filters with the empty string, which keeps every area.
            override fun afterTextChanged(s: Editable?) = adapter.filter(s?.toString() ?: "")
        })
        findViewById<View>(R.id.tv_locate).setOnClickListener {
            LocationPermission.request(this) { AmapManager().startLocation(this) }
        }
    }

    /** Adds the area once, selects it on the weather tab and goes on. */
    private fun addCity(area: AreaListBean) {
        // Nothing or an empty string stored means no cities yet.
        val addCityStr = MMKVUtil.getString(MMKVConstant.ADD_CITY)
        val added: ArrayList<AreaListBean> = if (addCityStr.isNullOrEmpty()) ArrayList()
        else Gson().fromJson(addCityStr, object : TypeToken<ArrayList<AreaListBean>>() {}.type)
        // Matching by areaCode keeps duplicates out: an area that was already added reuses its
        // index and nothing is written back.
        var index = added.indexOfFirst { it.areaCode == area.areaCode }
        if (index < 0) {
            added.add(area)
            index = added.size - 1
            MMKVUtil.put(MMKVConstant.ADD_CITY, Gson().toJson(added))
        }
        val located = !MMKVUtil.getString(MMKVConstant.LOCATION_CITY).isNullOrEmpty()
        // A stored located city takes slot 0, so with two saved cities the new one has index 2 and
        // is posted as 3, or as 2 without a located city.
        EventBus.getDefault().post(CityChangeEvent(false, true, false, index + if (located) 1 else 0))
        goOn()
    }

    private fun goOn() {
        if (isFromSplash) startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Also receives the event that addCity posts, but that one has isLocation false, so goOn does
     * not run twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CityChangeEvent) {
        if (event.isLocation) goOn()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
