package com.belroto.weather

import android.app.Dialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.belroto.StandIns
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.InitSdkListener
import com.belroto.idleUntil
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.activity.SplashActivity
import com.belroto.weather.activity.fragment.CalendarFragment
import com.belroto.weather.activity.fragment.CityFragment
import com.belroto.weather.activity.fragment.SelfFragment
import com.belroto.weather.activity.fragment.WeatherFragment
import com.belroto.weather.activity.splash.ReSplashActivity
import com.belroto.weather.activity.weather.city.AddCityActivity
import com.belroto.weather.event.ChangeWeatherBgEvent
import com.bytedance.sdk.openadsdk.AdStandIn
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend = StandIns.backend
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun init() {
        AdStandIn.fill = true
        AdStandIn.ecpm = null
        AdStandIn.shown.clear()
    }

    @After
    fun reset() {
        backend.adConfig["adSwitch"] = 1
        backend.adConfig["insertCount"] = 1
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun tapAdClose(root: View) = root.rootView.findViewWithTag<View>("ad_close").performClick()

    /** Consent given and initSdk over, as the splash leaves it. */
    private fun startAds() {
        MMKVUtil.put(MMKVConstant.APP_AGREE, true)
        var over = false
        GroMoreSdk.initSdk(object : InitSdkListener {
            override fun startover() {
                over = true
            }
        })
        idleUntil { over }
    }

    @Test
    fun firstLaunchShowsTheAgreementAndDecliningFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvDisagree).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)!!)
    }

    @Test
    fun acceptingPlaysTheSplashAdThenOpensAddCity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llcAgree).performClick()
        assertTrue(MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)!!)
        idleUntil { AdStandIn.shown.contains("splash") }
        tapAdClose(splash.findViewById(R.id.fl_content))
        val next = nextStarted()!!
        assertEquals(AddCityActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isFromSplash", false))
        assertTrue(splash.isFinishing)
    }
}
