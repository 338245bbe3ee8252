/*
 * Robolectric tests of the app's start and main screens against the shared backend and AdStandIn.
 * They cover the first-launch agreement, the splash ad and where it leads, the re-splash on return
 * from the background, the bottom tabs, weather backgrounds, the interstitial count and VIP offer,
 * double back to exit, and the reward video. Each test resets AdStandIn's fill, ecpm and shown
 * list, and puts adSwitch and insertCount back to 1 afterwards. The activities the app starts are
 * read from the application's shadow queue rather than launched.
 */
package com.belroto.weather

import android.app.Dialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.belroto.StandIns
import com.belroto.idle
import com.belroto.idleUntil
import com.belroto.startAds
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
    /**
     * The application is cast to App so tests can set its isLogin flag.
     */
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

    /**
     * nextStartedActivity removes the intent from the queue, unlike peekNextStartedActivity, so
     * each started activity is read at most once.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun tapAdClose(root: View) = root.rootView.findViewWithTag<View>("ad_close").performClick()

    @Test
    fun firstLaunchShowsTheAgreementAndDecliningFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // No idling is needed: the agreement dialog is already up after setup, and declining acts
        // synchronously.
        dialog.findViewById<View>(R.id.tvDisagree).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)!!)
    }

    @Test
    fun acceptingPlaysTheSplashAdThenOpensAddCity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Agreeing stores consent at once. The splash ad then loads asynchronously into
        // fl_content, and only its close leads on. With no city stored, the next screen is
        // AddCityActivity with isFromSplash set.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llcAgree).performClick()
        assertTrue(MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)!!)
        idleUntil { AdStandIn.shown.contains("splash") }
        tapAdClose(splash.findViewById(R.id.fl_content))
        val next = nextStarted()!!
        assertEquals(AddCityActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isFromSplash", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withACityStoredTheSplashGoesToMain() {
        // adSwitch 0 skips the splash ad, and the stored city list makes MainActivity the next
        // screen instead of AddCityActivity.
        backend.adConfig["adSwitch"] = 0
        MMKVUtil.put(MMKVConstant.APP_AGREE, true)
        // ADD_CITY is the app's own key, holding a JSON list of cities, not a key from the network
        // module's MMKVConstant.
        MMKVUtil.put(com.belroto.weather.values.MMKVConstant.ADD_CITY, "[{\"areaCode\":\"110105\",\"name\":\"朝阳区\"}]")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(AdStandIn.shown.isEmpty())
    }

    @Test
    fun aHighEcpmGivesOneMoreSplashOnce() {
        // An ecpm of 60000 earns exactly one more splash. Nothing starts after the first close,
        // the second close leads on, and AdStandIn records two splashes only.
        AdStandIn.ecpm = "60000"
        MMKVUtil.put(MMKVConstant.APP_AGREE, true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val container = splash.findViewById<View>(R.id.fl_content)
        for (shown in 1..2) {
            idleUntil { AdStandIn.shown.size == shown }
            // The check runs before each close, so no activity may start while either splash is
            // still on screen.
            assertNull(shadowOf(app).peekNextStartedActivity())
            tapAdClose(container)
        }
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(listOf("splash", "splash"), AdStandIn.shown)
    }

    @Test
    fun comingBackFromTheBackgroundOpensTheReSplashUnlessLoggingIn() {
        // Ads off keeps interstitials from opening on MainActivity, so only the lifecycle is under
        // test.
        backend.adConfig["adSwitch"] = 0
        startAds()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Starts recorded during setup are cleared, so the only intent left is the one caused by
        // coming back to the foreground.
        shadowOf(app).clearNextStartedActivities()
        // Stopping and then starting the activity counts as a return from the background, which
        // starts ReSplashActivity. With ads off, that activity finishes at once.
        main.pause().stop()
        main.start()
        assertEquals(ReSplashActivity::class.java.name, nextStarted()!!.component!!.className)
        val reSplash = Robolectric.buildActivity(ReSplashActivity::class.java).setup().get()
        assertTrue(reSplash.isFinishing)

        // While isLogin is set, the same stop and start sequence starts nothing. The flag is
        // cleared afterwards so later tests see the normal path.
        app.isLogin = true
        main.pause().stop()
        main.start()
        assertNull(nextStarted())
        app.isLogin = false
    }

    @Test
    fun eachTabShowsItsFragmentAloneWithItsIconAndColour() {
        backend.adConfig["adSwitch"] = 0
        startAds()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Each entry pairs a tab's click target with the only fragment it may leave visible, and
        // its icon view with the selected icon resource.
        val tabs = listOf(
            Triple(R.id.ll_weather, WeatherFragment::class.java, R.id.iv_weather to R.mipmap.icon_weather_sel),
            Triple(R.id.ll_calendar, CalendarFragment::class.java, R.id.iv_calendar to R.mipmap.icon_calendar_sel),
            Triple(R.id.ll_city, CityFragment::class.java, R.id.iv_city to R.mipmap.icon_city_sel),
            Triple(R.id.ll_self, SelfFragment::class.java, R.id.iv_self to R.mipmap.icon_self_sel)
        )
        for ((tab, fragment, icon) in tabs) {
            main.findViewById<View>(tab).performClick()
            idle()
            // Filtering by isVisible checks that switching tabs hides the other tabs' fragments
            // rather than showing several together.
            val visible = main.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(listOf(fragment), visible.map { it.javaClass })
            // createdFromResId tells which mipmap the ImageView's drawable was loaded from.
            assertEquals(icon.second, shadowOf(main.findViewById<ImageView>(icon.first).drawable).createdFromResId)
        }
        // After the loop the last tab, self, is selected. Its label takes color_main, while the
        // weather label is back to color_333333 with the unselected icon.
        assertEquals(main.getColor(R.color.color_main), main.findViewById<android.widget.TextView>(R.id.tv_self).currentTextColor)
        assertEquals(main.getColor(R.color.color_333333), main.findViewById<android.widget.TextView>(R.id.tv_weather).currentTextColor)
        assertEquals(R.mipmap.icon_weather_unsel, shadowOf(main.findViewById<ImageView>(R.id.iv_weather).drawable).createdFromResId)
        // Recreated from its saved state, the activity shows the weather tab alone.
        val again = controller.recreate().get()
        idle()
        assertEquals(listOf(WeatherFragment::class.java), again.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
    }

    @Test
    fun weatherCodesPickTheirBackgroundAndAnUnknownOneTheDefault() {
        backend.adConfig["adSwitch"] = 0
        startAds()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bg = main.findViewById<View>(R.id.ll_bg)
        // Codes 01, 02, 07 and 14 map to backgrounds 2 to 5, and 99 falls to bg_weather_day_1.
        // Each event is handled synchronously, so no idling is needed before the check.
        for ((code, expected) in listOf("01" to R.mipmap.bg_weather_day_2, "02" to R.mipmap.bg_weather_day_3,
            "07" to R.mipmap.bg_weather_day_4, "14" to R.mipmap.bg_weather_day_5, "99" to R.mipmap.bg_weather_day_1)) {
            EventBus.getDefault().post(ChangeWeatherBgEvent(code))
            assertEquals(expected, shadowOf(bg.background).createdFromResId)
        }
    }

    @Test
    fun insertCountInterstitialsThenTheVipOfferWhichDecliningEnds() {
        // With insertCount 2, MainActivity shows two interstitials in a row. After the second
        // close the VIP offer dialog is up, while the weather tab's feed ad fills that fragment's
        // fl_content.
        backend.adConfig["insertCount"] = 2
        startAds()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (shown in 1..2) {
            idleUntil { AdStandIn.shown.count { it == "insert" } == shown }
            tapAdClose(main.window.decorView)
        }
        val offer: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        val feed = main.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().single()
            .requireView().findViewById<android.view.ViewGroup>(R.id.fl_content)
        assertEquals(1, feed.childCount)
        offer.findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(MMKVUtil.getBoolean(MMKVConstant.IS_AD_VIP)!!)
        // The VIP state drops the weather tab's feed ad.
        assertEquals(0, feed.childCount)

        // A second MainActivity still shows two interstitials, counted as 3 and 4. The latest
        // dialog is still the first offer, so once IS_AD_VIP is stored no new offer appears.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (shown in 3..4) {
            idleUntil { AdStandIn.shown.count { it == "insert" } == shown }
            tapAdClose(again.window.decorView)
        }
        idle()
        assertTrue(ShadowDialog.getLatestDialog() === offer)
    }

    @Test
    fun twoBacksWithinTwoSecondsExit() {
        backend.adConfig["adSwitch"] = 0
        startAds()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The same ACTION_DOWN event is sent each time; only the time between presses decides the
        // outcome.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        // Advancing the main looper by 2001 ms lets the two-second window lapse. The next press
        // then only opens a new window, and the third press, inside that window, finishes the
        // activity.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2001, java.util.concurrent.TimeUnit.MILLISECONDS)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun watchingTheOfferedVideoMakesAVip() {
        // With ads on and the default insertCount of 1, closing the first interstitial brings the
        // VIP offer. Agreeing plays the reward video, and IS_AD_VIP is true by the time it has
        // shown.
        startAds()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { AdStandIn.shown.contains("insert") }
        tapAdClose(main.window.decorView)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        idleUntil { AdStandIn.shown.contains("reward") }
        assertTrue(MMKVUtil.getBoolean(MMKVConstant.IS_AD_VIP)!!)
    }
}
