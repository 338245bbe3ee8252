/*
 * Shows the saved cities as one list, both read from MMKV with Gson: the located city
 * (LocationBean JSON under LOCATION_CITY) comes first, then the added cities (an AreaListBean JSON
 * array under ADD_CITY). Tapping an item posts a CityChangeEvent with its position and asks the
 * host listener to open the weather page. Deleting an added city drops it by areaCode from the
 * stored array, writes the array back, posts an event and rebuilds the list; the located city
 * cannot be deleted. The fragment also subscribes to CityChangeEvent, so every such event,
 * including its own, reloads the list from storage.
 */
package com.belroto.weather.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.weather.city.AddCityActivity
import com.belroto.weather.adapter.CityListAdapter
import com.belroto.weather.bean.AreaListBean
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.databinding.FragmentCityBinding
import com.belroto.weather.event.CityChangeEvent
import com.belroto.weather.values.MMKVConstant
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CityFragment : BaseFragment() {
    /**
     * Set by the host through setOnFragmentListener; while it is null, item taps still post the
     * event but do not switch pages.
     */
    private var listener: OnFragmentListener? = null

    private lateinit var binding: FragmentCityBinding
    private lateinit var cityListAdapter: CityListAdapter

    private lateinit var arrayList: ArrayList<Any>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCityBinding.inflate(inflater)
        // Registered once per fragment, though its view may be created again; paired with the
        // unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initViews()

        return binding.root
    }

    private fun initViews() {
        binding.tvAddCity.setOnClickListener {
            startActivity(Intent(activity, AddCityActivity::class.java))
        }
        binding.rvCity.layoutManager = LinearLayoutManager(activity)
        cityListAdapter = CityListAdapter()
        binding.rvCity.adapter = cityListAdapter
        cityListAdapter.setOnItemClickListener(object : CityListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, city: Any) {
                // position indexes the combined list, so when a located city is stored it is index
                // 0 and the first added city is index 1.
                EventBus.getDefault().post(CityChangeEvent(false, false, false, position))
                listener?.onToWeatherFragment()
            }

            override fun onItemDelete(position: Int, city: Any) {
                // Only AreaListBean entries come from ADD_CITY, so only they can be removed; for
                // the located city the tap just shows a message.
                if (city is LocationBean) {
                    Toast.makeText(activity, "当前定位城市不可删除", Toast.LENGTH_LONG).show()
                } else if (city is AreaListBean) {
                    val addCityStrJson = MMKVUtil.getString(MMKVConstant.ADD_CITY)
                    var mAreaListBean: ArrayList<AreaListBean> = ArrayList()
                    // A missing or empty ADD_CITY value leaves the list empty, so nothing matches
                    // and an empty JSON array is written back.
                    if (!addCityStrJson.isNullOrEmpty()) {
                        val type: Type = object : TypeToken<java.util.ArrayList<AreaListBean>>() {
                        }.type
                        mAreaListBean = Gson().fromJson(addCityStrJson, type)
                    }
                    // Only the first entry with a matching areaCode is removed; with no match,
                    // removeI stays -1 and the stored array is rewritten unchanged.
                    var removeI: Int = -1
                    for (i in mAreaListBean.indices) {
                        if (city.areaCode == mAreaListBean[i].areaCode) {
                            removeI = i
                            break
                        }
                    }
                    if (removeI >= 0) {
                        mAreaListBean.removeAt(removeI)
                    }
                    MMKVUtil.put(MMKVConstant.ADD_CITY, Gson().toJson(mAreaListBean))
                    // The fragment is itself subscribed, and a main-thread post to a MAIN
                    // subscriber is delivered at once, so onMessageEvent has already reloaded the
                    // list before the next line reloads it again.
                    EventBus.getDefault().post(CityChangeEvent(false, false, true, position))
                    upDataCity()
                }
            }

        })
        upDataCity()
    }

    private fun upDataCity() {
        arrayList = ArrayList()
        val locationStr = MMKVUtil.getString(MMKVConstant.LOCATION_CITY)
        if (!locationStr.isNullOrEmpty()) {
            val locationCity = Gson().fromJson(
                locationStr,
                LocationBean::class.java
            )
            arrayList.add(locationCity)
        }
        val addCityStrJson = MMKVUtil.getString(MMKVConstant.ADD_CITY)
        if (!addCityStrJson.isNullOrEmpty()) {
            val type: Type = object : TypeToken<java.util.ArrayList<AreaListBean>>() {
            }.type
            val list: ArrayList<AreaListBean> = Gson().fromJson(addCityStrJson, type)
            arrayList.addAll(list)
        }
        // The adapter receives the located city first, then the added cities in their stored
        // order.
        cityListAdapter.setList(arrayList)
    }

    private fun addFeed(){
        // Cleared first so that an earlier feed view does not stay in the container alongside the
        // new one.
        binding.flContent.removeAllViews()
        GroMoreSdk.loadFeed(requireActivity(),binding.flContent,object : FeedListener{
            override fun onFeedView(view: View?) {

            }

            override fun onFeedClose() {
                binding.flContent.removeAllViews()
            }

        })
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so upDataCity can update the adapter directly, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CityChangeEvent) {
        upDataCity()
    }

    //设置监听器
    fun setOnFragmentListener(listener: OnFragmentListener) {
        this.listener = listener
    }

    /**
     * 接口回调，用于切换到天气页面
     */
    interface OnFragmentListener {
        /**
         * Called after an item tap, right after the CityChangeEvent for that position has been
         * posted.
         */
        fun onToWeatherFragment()
    }
}
