/*
 * Robolectric tests of the Me tab: WeChat login through LoginActivity and WXEntryActivity, logout
 * in SetActivity, sharing, and every agreement link. StandIns.backend plays the server and
 * WXStandIn plays WeChat. A WeChat reply is played by building WXEntryActivity from the intent
 * that the app started. init and reset set and restore the shared state: adConfig,
 * WXStandIn.cancel and the stored OAID. Every LoginActivity built through login() is destroyed in
 * reset.
 */
package com.belroto.weather

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.belroto.StandIns
import com.belroto.idle
import com.belroto.idleUntil
import com.belroto.startAds
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.activity.SplashActivity
import com.belroto.weather.activity.self.AboutActivity
import com.belroto.weather.activity.self.AgreementActivity
import com.belroto.weather.activity.self.LoginActivity
import com.belroto.weather.activity.self.SetActivity
import com.belroto.weather.activity.splash.ReSplashActivity
import com.belroto.weather.values.Constant
import com.belroto.weather.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelfLoginTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun init() {
        StandIns.backend.adConfig["adSwitch"] = 0
        WXStandIn.cancel = false
        MMKVUtil.put(MMKVConstant.APP_OAID, "abcdef123")
        startAds()
    }

    /** Login screens are destroyed after each test, so that none stays on the bus for the next. */
    private val logins = mutableListOf<ActivityController<LoginActivity>>()

    /**
     * With a null intent Robolectric builds the default launch intent. Each controller is kept so
     * reset can destroy it.
     */
    private fun login(intent: Intent? = null) =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { logins.add(it) }

    @After
    fun reset() {
        StandIns.backend.adConfig["adSwitch"] = 1
        WXStandIn.cancel = false
        logins.forEach { it.destroy() }
    }

    private fun selfTab(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.ll_self).performClick()
        idle()
        // Intents fired while the activity starts are dropped, so started() later reads only those
        // caused by the test's own clicks.
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** WeChat answers the request that the app sent: its entry activity runs. */
    private fun weChatAnswers() {
        val answer = started()
        // The intent the app started must target WXEntryActivity. Building that activity from it
        // runs the app's handling of the WeChat reply.
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        idle()
    }

    @Test
    fun loginThroughWeChatStoresTheUserAndTheMeTabShowsIt() {
        val main = selfTab()
        assertEquals("关于(abcd)", text(main.get().window.decorView, R.id.tv_about))
        assertEquals("点击登录", text(main.get().window.decorView, R.id.iv_user_name))
        main.get().findViewById<View>(R.id.ll_login).performClick()
        val loginIntent = started()
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        main.pause()
        val login = login(loginIntent)
        main.stop()

        // Tapping the agreement text ticks it. Without the tick, the login click shows a reminder
        // dialog instead, as the next test shows.
        login.get().findViewById<View>(R.id.tv_agreement).performClick()
        login.get().findViewById<View>(R.id.ll_login).performClick()
        // isLogin is already true when the request goes out, before WeChat has answered.
        assertTrue(app.isLogin)
        // The login screen is stopped while WeChat runs and resumed after its reply, as when the
        // user comes back from WeChat.
        login.pause().stop()
        weChatAnswers()
        login.start().resume()
        // Coming back from WeChat must not start ReSplashActivity.
        assertNotEquals(ReSplashActivity::class.java.name, shadowOf(app).peekNextStartedActivity()?.component?.className)
        // The login screen finishes only after the reply has been handled, which takes posted
        // work, hence idleUntil.
        idleUntil { login.get().isFinishing }

        val token = MMKVUtil.getString(MMKVConstant.APP_TOKEN)!!
        // The stored token must be a key of the backend's users map; getValue throws otherwise,
        // which fails the test.
        val name = StandIns.backend.users.getValue(token).nickName
        assertEquals(name, MMKVUtil.getString(MMKVConstant.USER_NAME))
        main.start().resume()
        assertEquals(name, text(main.get().window.decorView, R.id.iv_user_name))

        // Logging out in the settings ends the session and brings the login entry back.
        main.get().findViewById<View>(R.id.ll_set).performClick()
        val set = Robolectric.buildActivity(SetActivity::class.java, started()).setup().get()
        set.findViewById<View>(R.id.ll_logout).performClick()
        idleUntil { set.isFinishing }
        // After logout the token reads as "" rather than null, and the backend has dropped the
        // session.
        assertEquals("", MMKVUtil.getString(MMKVConstant.APP_TOKEN))
        assertFalse(StandIns.backend.users.containsKey(token))
        // A pause and resume makes the tab read the login state again.
        main.pause().resume()
        assertEquals("点击登录", text(main.get().window.decorView, R.id.iv_user_name))
    }

    @Test
    fun withoutTheTickTheReminderAsksAndItsConfirmGoesOn() {
        val login = login().get()
        login.findViewById<View>(R.id.ll_login).performClick()
        val reminder = ShadowDialog.getLatestDialog()
        assertTrue(reminder.isShowing)
        // Confirming the reminder carries on with the login, so a WeChat request is started
        // without the tick.
        reminder.findViewById<View>(R.id.tv_agree).performClick()
        assertEquals(WXEntryActivity::class.java.name, shadowOf(app).peekNextStartedActivity().component!!.className)
    }

    @Test
    fun aCancelledLoginToastsAndStoresNothing() {
        // With cancel set, WeChat answers with a cancelled login. The toast reads "登录出错-2", no
        // token is stored, and the login screen stays open.
        WXStandIn.cancel = true
        val login = login().get()
        login.findViewById<View>(R.id.tv_agreement).performClick()
        login.findViewById<View>(R.id.ll_login).performClick()
        weChatAnswers()
        assertEquals("登录出错-2", ShadowToast.getTextOfLatestToast())
        assertEquals("", MMKVUtil.getString(MMKVConstant.APP_TOKEN))
        assertFalse(login.isFinishing)
    }

    @Test
    fun shareHandsTheAppLinkToWeChat() {
        val main = selfTab()
        main.get().findViewById<View>(R.id.ll_share).performClick()
        // shares records each share request. The cast fails the test unless the last one carries a
        // webpage object.
        val shared = WXStandIn.shares.last().message!!.mediaObject as WXWebpageObject
        assertEquals(Constant.shareUrl, shared.webpageUrl)
        weChatAnswers()
    }

    /** Opens the agreement screen that intent names and returns its text. */
    private fun agreementOf(intent: Intent): String {
        assertEquals(AgreementActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
        // The result is "title:content", for example "用户协议:" followed by the agreement text, which
        // check compares with startsWith.
        return text(screen.window.decorView, R.id.tv_title) + ":" + text(screen.window.decorView, R.id.tv_content)
    }

    /**
     * Each span is clicked in the order getSpans returns them. Each click must start one agreement
     * screen, which is opened and read at once.
     */
    private fun clickSpans(view: TextView): List<String> = (view.text as Spanned).let { spanned ->
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).map {
            it.onClick(view)
            agreementOf(started())
        }
    }

    @Test
    fun everyAgreementLinkOpensItsText() {
        val user = "用户协议:" + app.getString(R.string.agreement_dialog_context5)
        val privacy = "隐私政策:" + app.getString(R.string.agreement_dialog_context14)
        fun check(texts: List<String>) {
            // Every place must offer exactly two links, the user agreement first and the privacy
            // policy second. The first argument to assertTrue prints the actual text on failure.
            assertEquals(2, texts.size)
            assertTrue(texts[0], texts[0].startsWith(user))
            assertTrue(texts[1], texts[1].startsWith(privacy))
        }
        // With APP_AGREE false, SplashActivity shows the agreement dialog whose but_agreement text
        // holds the links.
        MMKVUtil.put(MMKVConstant.APP_AGREE, false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        check(clickSpans(ShadowDialog.getLatestDialog().findViewById(R.id.but_agreement)))

        val login = login().get()
        check(clickSpans(login.findViewById(R.id.tv_agreement)))
        // No tick is set, so this click shows the reminder, whose content also carries both links.
        login.findViewById<View>(R.id.ll_login).performClick()
        check(clickSpans(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)))

        // Set and About each have agreement and privacy rows. They are clicked in that order to
        // match check.
        for (screen in listOf(SetActivity::class.java, AboutActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            check(listOf(R.id.ll_agreement, R.id.ll_privacy).map {
                activity.findViewById<View>(it).performClick()
                agreementOf(started())
            })
        }
    }
}
