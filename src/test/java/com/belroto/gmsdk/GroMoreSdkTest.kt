/*
 * Robolectric tests of GroMoreSdk against the shared backend and AdStandIn. Setup waits for the
 * startup city-blacklist answer, resets ad fill, ecpm and the ad switch, and builds a
 * FragmentActivity with an empty FrameLayout as the ad container. Tests give consent through
 * startAds, then load splash, insert, reward and feed ads. They check what each listener receives,
 * what the container holds, and what the backend records and reports. The backend's adConfig and
 * blacklist outlive a test, so any test that changes them puts them back.
 */
package com.belroto.gmsdk

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belroto.StandIns
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.gmsdk.listener.InitSdkListener
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.gmsdk.listener.RewardVideoListener
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.idle
import com.belroto.idleUntil
import com.belroto.startAds
import com.belroto.viewWithText
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.utils.DigesUtils
import com.bytedance.sdk.openadsdk.AdStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GroMoreSdkTest {
    private val backend = StandIns.backend
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private lateinit var container: FrameLayout

    @Before
    fun init() {
        AdStandIn.fill = true
        AdStandIn.ecpm = null
        AdStandIn.shown.clear()
        backend.adConfig["adSwitch"] = 1
        backend.blackCities.clear()
        // App.onCreate asked for the city blacklist; its answer must land before a test changes it.
        idleUntil { backend.requestHeaders.any { it[":path"] == "/dmc/config/getConfigByCity" } }
        // Seeing the request is not enough: the short sleep gives its answer time to be applied,
        // and the next wait then requires the blacklist flag to be off before the test starts.
        Thread.sleep(300)
        idleUntil { !GroMoreSdk.getIsAdBlack() }
        // A fresh activity and container per test means views left by earlier ads cannot satisfy a
        // later childCount check.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
    }

    @After
    fun reset() {
        backend.blackCities.clear()
        backend.adConfig["adSwitch"] = 1
    }

    /**
     * Ad close buttons carry the tag "ad_close". Searching from the root view finds one anywhere
     * in the window, whether the ad sits inside the container or over it.
     */
    private fun tapClose(root: View) = root.rootView.findViewWithTag<View>("ad_close").performClick()

    @Test
    fun withoutConsentStartsOverAtOnceAndStoresNothing() {
        var over = false
        GroMoreSdk.initSdk(object : InitSdkListener {
            override fun startover() {
                over = true
            }
        })
        // Without APP_AGREE, initSdk calls startover before returning, so the flag is already set
        // with no looper idling.
        assertTrue(over)
        // Missing consent also means no OAID is stored and the ad switch stays false.
        assertEquals("", MMKVUtil.getString(MMKVConstant.APP_OAID))
        assertFalse(MMKVUtil.getBoolean(MMKVConstant.IS_AD_SWITCH)!!)
    }

    @Test
    fun withConsentStoresOaidConfigAndSwitch() {
        // The counts are set before startAds and put back to 1 in finally, because adConfig is
        // shared with later tests.
        backend.adConfig["openCount"] = 2
        backend.adConfig["insertCount"] = 3
        try {
            startAds()
        } finally {
            backend.adConfig["openCount"] = 1
            backend.adConfig["insertCount"] = 1
        }
        assertEquals(DigesUtils.getImei(app), GroMoreSdk.getOaid())
        assertEquals(2, MMKVUtil.getInt(MMKVConstant.SPLASH_COUNT))
        assertEquals(3, GroMoreSdk.getInsertCount())
        // UPLOAD_REPORT_COUNT holds 0.9, the pay price that the insert report check in the ecpm
        // test compares against.
        assertEquals(0.9, MMKVUtil.getDouble(MMKVConstant.UPLOAD_REPORT_COUNT)!!, 0.0)
        assertEquals("cfg-1", MMKVUtil.getString(MMKVConstant.CONFIG_ID))
        assertTrue(MMKVUtil.getBoolean(MMKVConstant.IS_AD_SWITCH)!!)
        assertTrue(GroMoreSdk.getIsAdShow())
    }

    /**
     * With ads off or blacklisted, the splash, insert and reward listeners must be called
     * synchronously and in call order, the first two with 0.0. A feed load must add no view and
     * show nothing, even after idling.
     */
    private fun assertAdsAnswerAtOnce() {
        val over = mutableListOf<String>()
        GroMoreSdk.loadSplash(activity, container, object : SplashListener {
            override fun onSplashOver(ecpm: Double) { over.add("splash $ecpm") }
        })
        GroMoreSdk.loadInsert(activity, object : InsertListener {
            override fun onInsertOver(ecpm: Double) { over.add("insert $ecpm") }
        })
        GroMoreSdk.loadRewardVideo(activity, object : RewardVideoListener {
            override fun onRewardVideoOver() { over.add("reward") }
        })
        assertEquals(listOf("splash 0.0", "insert 0.0", "reward"), over)
        GroMoreSdk.loadFeed(activity, container, object : FeedListener {
            override fun onFeedView(view: View?) { over.add("feed") }
            override fun onFeedClose() {}
        })
        // Idling gives the feed load a chance to post work, so an empty container here means
        // nothing was queued to add one either.
        idle()
        assertEquals(0, container.childCount)
        assertTrue(AdStandIn.shown.isEmpty())
    }

    @Test
    fun switchOffOrBlackCityShowsNoAds() {
        // First case: the switch is off in the config, and startAds leaves getIsAdSwitch false.
        backend.adConfig["adSwitch"] = 0
        startAds()
        assertFalse(GroMoreSdk.getIsAdSwitch())
        assertAdsAnswerAtOnce()

        backend.adConfig["adSwitch"] = 1
        // Second case: the caller's own city is blacklisted while IS_AD_SWITCH is forced true, so
        // only the blacklist can keep the ads away.
        backend.blackCities.add(backend.callerCity)
        MMKVUtil.put(MMKVConstant.IS_AD_SWITCH, true)
        startAds()
        // The blacklist answer arrives asynchronously after startAds, so the test waits for the
        // flag before checking the ads.
        idleUntil { GroMoreSdk.getIsAdBlack() }
        assertAdsAnswerAtOnce()
    }

    @Test
    fun splashAndInsertHandOnAndReportTheirEcpm() {
        // Every ad now reports an ecpm of 60000, the value checked against the activate and pay
        // prices below.
        AdStandIn.ecpm = "60000"
        startAds()
        // Counting records before loading lets the later checks look only at the two records this
        // test produces.
        val records = backend.records.size
        var splashEcpm = -1.0
        GroMoreSdk.loadSplash(activity, container, object : SplashListener {
            override fun onSplashOver(ecpm: Double) { splashEcpm = ecpm }
        })
        // The splash shows as the container's single child. Closing it must hand 60000 to the
        // listener and leave the container empty.
        idleUntil { container.childCount == 1 }
        tapClose(container)
        assertEquals(60000.0, splashEcpm, 0.0)
        assertEquals(0, container.childCount)

        var insertEcpm = -1.0
        GroMoreSdk.loadInsert(activity, object : InsertListener {
            override fun onInsertOver(ecpm: Double) { insertEcpm = ecpm }
        })
        // The insert ad is not placed in the container, so it is closed from the window's decor
        // view.
        idleUntil { AdStandIn.shown.contains("insert") }
        tapClose(activity.window.decorView)
        assertEquals(60000.0, insertEcpm, 0.0)

        // Records arrive asynchronously, one per ad and in display order; the last one carries the
        // ecpm as a string.
        idleUntil { backend.records.size == records + 2 }
        assertEquals(listOf("splash", "insert"), backend.records.drop(records).map { it["type"] })
        assertEquals("60000", backend.records.last()["ecpm"])
        // 60000 passes the activate price (0.5) but not the pay price (0.9).
        idleUntil { backend.reports.count { it["type"] == "insert" } == 1 }
        assertEquals("activate", backend.reports.last { it["type"] == "insert" }["event"])

        // With no fill, a splash still ends with ecpm 0.0 and a reward video still calls its over
        // callback, so flows waiting on them can carry on.
        AdStandIn.fill = false
        splashEcpm = -1.0
        GroMoreSdk.loadSplash(activity, container, object : SplashListener {
            override fun onSplashOver(ecpm: Double) { splashEcpm = ecpm }
        })
        idleUntil { splashEcpm == 0.0 }
        var rewardOver = false
        GroMoreSdk.loadRewardVideo(activity, object : RewardVideoListener {
            override fun onRewardVideoOver() { rewardOver = true }
        })
        idleUntil { rewardOver }
    }

    @Test
    fun feedShowsInItsContainerAndCloseEmptiesIt() {
        startAds()
        var shown: View? = null
        // The listener only removes views on close and never adds one. The view passed to
        // onFeedView must therefore be the one the sdk itself put into the container.
        GroMoreSdk.loadFeed(activity, container, object : FeedListener {
            override fun onFeedView(view: View?) { shown = view }
            override fun onFeedClose() { container.removeAllViews() }
        })
        idleUntil { AdStandIn.shown.contains("feed") }
        assertEquals(shown, container.getChildAt(0))
        // The feed's close control is a TextView showing "×". Clicking it calls onFeedClose, which
        // empties the container.
        viewWithText(container, "×")!!.performClick()
        assertEquals(0, container.childCount)
    }
}
