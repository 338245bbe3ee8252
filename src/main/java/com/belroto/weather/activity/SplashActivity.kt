/*
 * Splash screen that, once the user has accepted the agreement, initialises GroMoreSdk and shows a
 * run of splash ads before moving on to city setup or the main screen. onCreate starts a progress
 * animation and either starts the ads or shows the agreement dialog; the SDK init callback loads
 * the first ad, and each onSplashOver loads the next or calls gotoMain. The agreement flag lives
 * in MMKV, so acceptance persists across launches.
 */
package com.belroto.weather.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.InitSdkListener
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.weather.city.AddCityActivity
import com.belroto.weather.databinding.ActivitySplashBinding
import com.belroto.weather.dialog.DialogHelper

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(), SplashListener {

    lateinit var binding: ActivitySplashBinding

    /**
     * Ticks on its own background thread; cancelled in onDestroy so it stops posting updates after
     * the screen is gone.
     */
    private var timer: Timer = Timer()

    /**
     * Progress value, advanced by the timer and wrapping from 100 back to 1.
     */
    var time = 0

    /**
     * Guards the single extra splash ad allowed by the eCPM check in onSplashOver.
     */
    private var isNextShowSplash = false

    /**
     * Ads still to show, seeded from GroMoreSdk in the init callback and decremented per finished
     * ad.
     */
    var splashCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showProgressLoading()

        val appAgree = MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)
        if (appAgree == true) {
            startSplash()
        } else {
            showAgreeDialog()
        }

        // Shows only the first four characters of the OAID; the timer retries this if the id is
        // not yet long enough.
        if (GroMoreSdk.getOaid().length > 4 && appAgree == true) {
            binding.tvOaid.text = GroMoreSdk.getOaid().substring(0, 4)
        }
    }

    private fun showAgreeDialog() {
        DialogHelper.showAgreementDialog(this, {
            MMKVUtil.put(MMKVConstant.APP_AGREE, true)
            startSplash()
        }, {
            finish()
        })
    }

    private fun startSplash() {
        val appAgree = MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)
        if (appAgree == true) {
            GroMoreSdk.initSdk(object : InitSdkListener {
                override fun startover() {
                    splashCount = GroMoreSdk.getSplashCount()
                    CoroutineScope(Dispatchers.Main).launch {
                        GroMoreSdk.loadSplash(this@SplashActivity, binding.flContent, this@SplashActivity)
                    }
                }
            })
        } else {
            showAgreeDialog()
        }
    }


    fun gotoMain() {
        // A saved city under either ADD_CITY or LOCATION_CITY is enough to open MainActivity; with
        // neither, AddCityActivity opens with isFromSplash set.
        val addCity = MMKVUtil.getString(com.belroto.weather.values.MMKVConstant.ADD_CITY)
        if (addCity.isNullOrEmpty()) {
            val locationCity = MMKVUtil.getString(com.belroto.weather.values.MMKVConstant.LOCATION_CITY)
            if (locationCity.isNullOrEmpty()) {
                val addCityIntent = Intent(this@SplashActivity, AddCityActivity::class.java)
                addCityIntent.putExtra("isFromSplash", true)
                startActivity(addCityIntent)
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                return
            }
        }

        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onSplashOver(ecpm: Double) {
        splashCount--
        binding.flContent.removeAllViews()

        if (splashCount <= 0) {
            val reportCount = MMKVUtil.getDouble(MMKVConstant.UPLOAD_REPORT_ECPM_COUNT)
            // Example: reportCount 0.5 gives a threshold of 50000, so a finished ad with ecpm
            // 60000 earns one extra splash; the next onSplashOver drops splashCount below zero
            // and, with isNextShowSplash set, calls gotoMain. A missing or zero reportCount
            // disables the extra ad.
            if (!isNextShowSplash && reportCount != null && reportCount != 0.0 && ecpm > reportCount * 100000) {
                isNextShowSplash = true
                GroMoreSdk.loadSplash(this, binding.flContent, this)
            } else {
                gotoMain()
            }

        } else {
            GroMoreSdk.loadSplash(this, binding.flContent, this)
        }
    }

    private fun showProgressLoading() {
        // 设置定时器每100毫秒执行一次
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    // Resetting before the increment keeps time within 1..100: at 100 it becomes
                    // 0, then 1.
                    if (time >= 100) {
                        time = 0
                    }
                    time++

                    CoroutineScope(Dispatchers.Main).launch {
                        binding.pbLoading.progress = time
                        if (binding.tvOaid.text == null || binding.tvOaid.text.isEmpty()) {
                            val appAgree = MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)
                            if (GroMoreSdk.getOaid().length > 4 && appAgree == true) {
                                binding.tvOaid.text = GroMoreSdk.getOaid().substring(0, 4)
                            }
                        }
                    }
                }

            }, 100, 100
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键无效
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming back keeps the user on this screen until the ads finish.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
