/*
 * Shows an ad splash screen: onCreate inflates the layout, starts a repeating progress timer, then
 * has GroMoreSdk.loadSplash render into flContent with this activity as its SplashListener.
 * onSplashOver finishes the activity with a fade. The timer runs until onDestroy cancels it.
 */
package com.belroto.weather.activity.splash

import android.os.Bundle
import android.view.KeyEvent
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.databinding.ActivitySplashBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReSplashActivity : BaseActivity(), SplashListener {

    lateinit var binding: ActivitySplashBinding
    var time = 0
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showProgressLoading()
        startSplash()
    }

    private fun startSplash() {
        GroMoreSdk.loadSplash(this, binding.flContent, this)
    }

    private fun gotoMain() {
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onSplashOver(ecpm: Double) {
        gotoMain()
    }

    private fun showProgressLoading() {
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The value counts 1 to 100 and then wraps back to 1, so at one tick per 100 ms
                // the bar refills every 10 seconds.
                if (time >= 100) {
                    time = 0
                }
                time += 1
                // TimerTask runs on the timer's own thread, so view updates are launched on the
                // main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    binding.pbLoading.progress = time
                    // Once the OAID text is set, later ticks skip the lookup.
                    if (binding.tvOaid.text != null && binding.tvOaid.text.isNotEmpty()) return@launch
                    val agree = MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)
                    // Shows only the first four characters, and only after the user agreed; an
                    // OAID of four or fewer characters shows nothing.
                    if (GroMoreSdk.getOaid().length > 4 && agree == true) {
                        binding.tvOaid.text = GroMoreSdk.getOaid().substring(0, 4)
                    }
                }
            }
        }, 100, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so no more updates are posted to this activity's views.
        timer.cancel()
    }

    // The back key is ignored while the splash is showing
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
