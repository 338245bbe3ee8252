/*
 * Serves as the app's main screen, with four tab fragments sharing one content container. Each tab
 * click hides every fragment already added, then adds or shows the chosen one in a single
 * transaction, and updates the tab icons, the status bar and the background. The weather
 * background follows the last code received as a ChangeWeatherBgEvent; EventBus registration is
 * tied to onCreate and onDestroy. Creation also starts a chain of GroMoreSdk interstitial loads,
 * where each onInsertOver callback decides whether to load again or to offer the ad-VIP dialog.
 */
package com.belroto.weather.activity

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.R
import com.belroto.weather.activity.fragment.BaseFragment
import com.belroto.weather.activity.fragment.CalendarFragment
import com.belroto.weather.activity.fragment.CityFragment
import com.belroto.weather.activity.fragment.SelfFragment
import com.belroto.weather.activity.fragment.WeatherFragment
import com.belroto.weather.databinding.ActivityMainBinding
import com.belroto.weather.dialog.DialogHelper
import com.belroto.weather.event.ChangeEvent
import com.belroto.weather.event.ChangeWeatherBgEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页
 */
class MainActivity : BaseActivity(), InsertListener {
    /**
     * 再按一次退出程序
     */
    private var mIsExit = false

    private lateinit var binding: ActivityMainBinding
    /**
     * Each fragment stays null until its tab is first selected, and hideFragment and
     * changeFragment use null to mean "not yet added".
     */
    private var weatherFragment: WeatherFragment? = null
    private var calendarFragment: CalendarFragment? = null
    private var cityFragment: CityFragment? = null
    private var selfFragment: SelfFragment? = null
    private lateinit var fragmentManager: FragmentManager
    /**
     * The default "00" matches no listed code, so setWeatherBg falls to bg_weather_day_1 until an
     * event arrives.
     */
    private var weatherCode = "00"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        fragmentManager = supportFragmentManager
        // Tabs restored from saved state are removed, so that each tab is added once, afresh.
        if (savedInstanceState != null) {
            // After recreation the four fields start null, so any restored fragments would
            // otherwise stay in the container next to the new instances; only BaseFragment
            // instances are removed here.
            val restored = fragmentManager.beginTransaction()
            fragmentManager.fragments.filterIsInstance<BaseFragment>().forEach { restored.remove(it) }
            restored.commit()
        }
        // The weather tab is selected before any click listener is set, so the first screen is
        // always tab 0.
        setTabSelection(0)
        binding.llWeather.setOnClickListener {
            setTabSelection(0)
        }
        binding.llCalendar.setOnClickListener {
            setTabSelection(1)
        }
        binding.llCity.setOnClickListener {
            setTabSelection(2)
        }
        binding.llSelf.setOnClickListener {
            setTabSelection(3)
        }
        startInsert()
    }

    /**
     * This holds the number of interstitials still to show; startInsert sets it from the SDK and
     * onInsertOver counts it down.
     */
    private var insertCount = 0
    private fun startInsert() {
        insertCount = GroMoreSdk.getInsertCount()
        // With zero or a negative count nothing is loaded, so onInsertOver never runs and the VIP
        // dialog is not reached through this chain.
        if (insertCount <= 0) {
            return
        }
        GroMoreSdk.loadInsert(this, this)
    }

    /**
     * This flag limits the extra high-ecpm load in onInsertOver to one per activity instance.
     */
    private var isNextShowInsert: Boolean = false

    /**
     * For example, with a count of 2, the first callback leaves 1 and loads again, and the second
     * leaves 0 and reaches the else branch. With a stored value of 0.5 the threshold is 50000, so
     * an ecpm of 60000 sets the flag and loads once more. The next callback leaves -1, finds the
     * flag set and calls isShowAdVip.
     */
    override fun onInsertOver(ecpm: Double) {
        insertCount--
        if (insertCount > 0) {
            GroMoreSdk.loadInsert(this, this)
        } else {
            // The stored value is scaled by 100000 before the comparison, and a null or 0.0 value
            // skips the extra load.
            val adECPM: Double? = MMKVUtil.getDouble(MMKVConstant.UPLOAD_REPORT_ECPM_COUNT)
            if (!isNextShowInsert && adECPM != null && adECPM != 0.0 && ecpm > (adECPM * 100000)) {
                isNextShowInsert = true
                GroMoreSdk.loadInsert(this, this)
            } else {
                isShowAdVip()
            }
        }
    }

    /**
     * Returns at once when IS_AD_VIP is stored as true. Otherwise the dialog gets two callbacks:
     * the first loads a rewarded video with AdVipRewardListener, and the second stores IS_AD_VIP
     * as true and posts ChangeEvent(1).
     */
    private fun isShowAdVip() {
        val isAdVip: Boolean? = MMKVUtil.getBoolean(MMKVConstant.IS_AD_VIP)
        if (isAdVip!!) return
        DialogHelper.showAdVipDialog(this@MainActivity, {
            GroMoreSdk.loadRewardVideo(this@MainActivity, AdVipRewardListener())
        }, {
            MMKVUtil.put(MMKVConstant.IS_AD_VIP, true)
            EventBus.getDefault().post(ChangeEvent(1))
        })
    }

    /**
     * 设置页面切换
     *
     * @param index index
     */
    private fun setTabSelection(index: Int) {
        // 设置点击Tab时的Ui样式
        setBackGround(index)
        // The background and the tab styling are updated before the transaction is built; only the
        // fragment change goes through the transaction.
        changeTabState(index)
        val transaction = fragmentManager.beginTransaction()
        //隐藏所有Fragment
        hideFragment(transaction)
        // Hiding runs first in the same transaction, so after the commit only the selected
        // fragment is visible.
        changeFragment(index, transaction)
    }

    /**
     * The fragment is added to flContent the first time its tab is selected and only shown after
     * that. This method commits the transaction it is given, so the caller must not commit it. Any
     * index other than 0, 1 or 2 selects SelfFragment.
     */
    private fun changeFragment(index: Int, transaction: FragmentTransaction) {
        // 显示Fragment
        when (index) {
            0 -> if (weatherFragment == null) {
                weatherFragment = WeatherFragment()
                transaction.add(binding.flContent.id, weatherFragment!!)
            } else {
                transaction.show(weatherFragment!!)
            }
            1 -> if (calendarFragment == null) {
                calendarFragment = CalendarFragment()
                transaction.add(binding.flContent.id, calendarFragment!!)
            } else {
                transaction.show(calendarFragment!!)
            }
            2 -> if (cityFragment == null) {
                cityFragment = CityFragment()
                // This callback lets CityFragment return to the weather tab; setTabSelection(0)
                // then builds a new transaction.
                cityFragment!!.setOnFragmentListener(object : CityFragment.OnFragmentListener {
                    override fun onToWeatherFragment() {
                        setTabSelection(0)
                    }
                })
                transaction.add(binding.flContent.id, cityFragment!!)
            } else {
                transaction.show(cityFragment!!)
            }
            else -> if (selfFragment == null) {
                selfFragment = SelfFragment()
                transaction.add(binding.flContent.id, selfFragment!!)
            } else {
                transaction.show(selfFragment!!)
            }
        }
        transaction.commit()
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        // A null field means that fragment was never added, so there is nothing to hide.
        if (null != weatherFragment) transaction.hide(weatherFragment!!)
        if (null != calendarFragment) transaction.hide(calendarFragment!!)
        if (null != cityFragment) transaction.hide(cityFragment!!)
        if (null != selfFragment) transaction.hide(selfFragment!!)
    }

    /**
     * 切换底部按钮
     *
     * @param index index
     */
    private fun changeTabState(index: Int) {
        // The selected tab gets its sel icon and color_main, and the other three get unsel icons
        // and color_333333. An index outside 0..3 leaves every tab as it was.
        when (index) {
            0 -> {
                binding.ivWeather.setImageResource(R.mipmap.icon_weather_sel)
                binding.tvWeather.setTextColor(resources.getColor(R.color.color_main))
                binding.ivCalendar.setImageResource(R.mipmap.icon_calendar_unsel)
                binding.tvCalendar.setTextColor(resources.getColor(R.color.color_333333))
                binding.ivCity.setImageResource(R.mipmap.icon_city_unsel)
                binding.tvCity.setTextColor(resources.getColor(R.color.color_333333))
                binding.ivSelf.setImageResource(R.mipmap.icon_self_unsel)
                binding.tvSelf.setTextColor(resources.getColor(R.color.color_333333))
            }
            1 -> {
                binding.ivWeather.setImageResource(R.mipmap.icon_weather_unsel)
                binding.tvWeather.setTextColor(resources.getColor(R.color.color_333333))
                binding.ivCalendar.setImageResource(R.mipmap.icon_calendar_sel)
                binding.tvCalendar.setTextColor(resources.getColor(R.color.color_main))
                binding.ivCity.setImageResource(R.mipmap.icon_city_unsel)
                binding.tvCity.setTextColor(resources.getColor(R.color.color_333333))
                binding.ivSelf.setImageResource(R.mipmap.icon_self_unsel)
                binding.tvSelf.setTextColor(resources.getColor(R.color.color_333333))
            }
            2 -> {
                binding.ivWeather.setImageResource(R.mipmap.icon_weather_unsel)
                binding.tvWeather.setTextColor(resources.getColor(R.color.color_333333))
                binding.ivCalendar.setImageResource(R.mipmap.icon_calendar_unsel)
                binding.tvCalendar.setTextColor(resources.getColor(R.color.color_333333))
                binding.ivCity.setImageResource(R.mipmap.icon_city_sel)
                binding.tvCity.setTextColor(resources.getColor(R.color.color_main))
                binding.ivSelf.setImageResource(R.mipmap.icon_self_unsel)
                binding.tvSelf.setTextColor(resources.getColor(R.color.color_333333))
            }
            3 -> {
                binding.ivWeather.setImageResource(R.mipmap.icon_weather_unsel)
                binding.tvWeather.setTextColor(resources.getColor(R.color.color_333333))
                binding.ivCalendar.setImageResource(R.mipmap.icon_calendar_unsel)
                binding.tvCalendar.setTextColor(resources.getColor(R.color.color_333333))
                binding.ivCity.setImageResource(R.mipmap.icon_city_unsel)
                binding.tvCity.setTextColor(resources.getColor(R.color.color_333333))
                binding.ivSelf.setImageResource(R.mipmap.icon_self_sel)
                binding.tvSelf.setTextColor(resources.getColor(R.color.color_main))
            }
        }
    }

    /**
     * 设置内容背景色
     *
     * @param index index
     */
    private fun setBackGround(index: Int) {
        // Both branches make the status bar translucent. The weather tab uses the dark status bar
        // mode and the weather image, and every other tab uses light mode on a white background.
        if (index == 0) {
            QMUIStatusBarHelper.translucent(this)
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
            setWeatherBg()
        } else {
            QMUIStatusBarHelper.translucent(this)
            QMUIStatusBarHelper.setStatusBarLightMode(this)
            binding.llBg.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    //修改背景色
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChangeWeatherBgEvent) {
        // The code is kept so that a later return to tab 0 through setBackGround applies it again.
        weatherCode = event.weatherCode
        setWeatherBg()
    }

    private fun setWeatherBg() {
        // For example, "05" and "301" give bg_weather_day_4, "302" gives bg_weather_day_5, and any
        // unlisted code, including the default "00", gives bg_weather_day_1.
        when (weatherCode) {
            "01" -> binding.llBg.setBackgroundResource(R.mipmap.bg_weather_day_2)
            "02" -> binding.llBg.setBackgroundResource(R.mipmap.bg_weather_day_3)
            "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "19", "24", "25", "301" -> binding.llBg.setBackgroundResource(
                    R.mipmap.bg_weather_day_4
            )
            "13", "14", "15", "16", "17", "26", "27", "28", "302" -> binding.llBg.setBackgroundResource(
                    R.mipmap.bg_weather_day_5)
            else -> binding.llBg.setBackgroundResource(R.mipmap.bg_weather_day_1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so events stop reaching the finished
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The first back press shows a toast and sets mIsExit, and a Handler clears the flag after
     * 2000 ms. A second press inside that window finishes the activity. The back key is consumed
     * either way, and other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                finish()
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                mIsExit = true
                // 利用handler延迟发送更改状态消息
                Handler().postDelayed({ mIsExit = false }, 2000)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
