/*
 * Robolectric tests of the calendar tab in MainActivity. calendarTab sets the backend's adSwitch
 * entry to 0, starts ads, opens the tab and lets posted work run, and reset puts adSwitch back to
 * 1. One test swipes the Miui10Calendar and checks the month header. The other jumps to October
 * 2026, taps a day, and checks the lunar lines, the Yi and Ji lists and the day marks. The
 * expected lunar values come from Solar.fromYmd rather than fixed strings.
 */
package com.belroto.weather

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belroto.StandIns
import com.belroto.idle
import com.belroto.startAds
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.activity.fragment.CalendarFragment
import com.nlf.calendar.Solar
import com.necer.calendar.Miui10Calendar
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    @After
    fun reset() {
        StandIns.backend.adConfig["adSwitch"] = 1
    }

    private fun calendarTab(): MainActivity {
        // The config is written before startAds, and the tab is clicked only after setup has taken
        // the activity to resumed; idle then runs the work the click posted before any view is
        // read.
        StandIns.backend.adConfig["adSwitch"] = 0
        startAds()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_calendar).performClick()
        idle()
        return main
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /** The day view of this page's month that shows day. */
    private fun dayView(calendar: Miui10Calendar, day: Int): View {
        // Each child of the calendar is treated as one week row whose children are day cells. The
        // cast fails if the layout changes.
        for (w in 0 until calendar.childCount) {
            val week = calendar.getChildAt(w) as ViewGroup
            for (d in 0 until week.childCount) {
                val view = week.getChildAt(d)
                // Only full-alpha cells are matched, so a number shown for a neighbouring month's
                // day is skipped.
                if (view.alpha == 1f && view.findViewById<TextView>(R.id.tv_day).text == day.toString()) return view
            }
        }
        // This throws AssertionError rather than returning null, so a missing day fails the test
        // with the day in the message.
        throw AssertionError("no day $day")
    }

    @Test
    fun theMonthHeaderFollowsThePage() {
        val main = calendarTab()
        val today = LocalDate.now()
        // monthValue is not zero-padded, so March 2025 must read "2025年3月".
        assertEquals("${today.year}年${today.monthValue}月", text(main, R.id.tv_data))

        val calendar = main.findViewById<Miui10Calendar>(R.id.miui10Calendar)
        // One downTime is used for all three events. The finger goes from 90% to 10% of the width,
        // for example 900 to 100 on a 1000-pixel calendar, which is a long leftward drag.
        val time = SystemClock.uptimeMillis()
        val x = calendar.width * 0.9f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x / 9, MotionEvent.ACTION_UP to x / 9)) {
            calendar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at, 20f, 0))
        }
        // plusMonths rolls December over into January of the next year, so the check holds in any
        // month.
        val next = today.plusMonths(1)
        assertEquals("${next.year}年${next.monthValue}月", text(main, R.id.tv_data))
    }

    @Test
    fun choosingADayShowsItsLunarLineMarkAndTerms() {
        val main = calendarTab()
        val calendar = main.findViewById<Miui10Calendar>(R.id.miui10Calendar)
        // jumpDate takes a Joda LocalDate, not java.time. Jumping to the 20th brings the October
        // 2026 page on screen, so dayView can find the 1st.
        calendar.jumpDate(org.joda.time.LocalDate(2026, 10, 20))
        dayView(calendar, 1).performClick()

        val lunar = Solar.fromYmd(2026, 10, 1).lunar
        assertEquals("2026年10月", text(main, R.id.tv_data))
        assertEquals("${lunar.monthInChinese}月${lunar.dayInChinese}", text(main, R.id.tv_lunar_day))
        // The year part "丙午年" and "[属马]" are literal for this date. Only the month and day stems
        // and branches come from lunar.
        assertEquals("丙午年 ${lunar.monthGan}${lunar.monthZhi}月 ${lunar.dayGan}${lunar.dayZhi}日[属马]", text(main, R.id.tv_lunar_desc))
        // single() fails if the fragment is missing or was added twice.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().single()
        assertEquals(lunar.dayYi.joinToString(" ") { fragment.getNewLuck(it) }, text(main, R.id.tv_yi))
        assertEquals(lunar.dayJi.joinToString(" ") { fragment.getNewLuck(it) }, text(main, R.id.tv_ji))
        assertEquals("结婚", fragment.getNewLuck("嫁娶"))
        assertEquals("祭祀", fragment.getNewLuck("祭祀"))

        // The cells are looked up again after the click. The mark reads 休 on the 1st, 班 on the
        // 10th and is empty on the 20th.
        assertEquals("休", dayView(calendar, 1).findViewById<TextView>(R.id.tv_mark).text)
        assertEquals("班", dayView(calendar, 10).findViewById<TextView>(R.id.tv_mark).text)
        assertEquals("", dayView(calendar, 20).findViewById<TextView>(R.id.tv_mark).text)
    }
}
