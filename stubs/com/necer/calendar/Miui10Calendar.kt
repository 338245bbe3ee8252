/* Stand-in for the calendar view com.necer (see painter/CalendarAdapter.kt). */
package com.necer.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.necer.listener.OnCalendarChangedListener
import com.necer.painter.CalendarAdapter
import kotlin.math.abs
import org.joda.time.LocalDate

/**
 * A month page of six weeks (Sunday first). A tap on a day selects it, a horizontal swipe moves
 * one month (keeping the day of the month), and each change calls the listener.
 */
class Miui10Calendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var listener: OnCalendarChangedListener? = null
    private var downX = 0f

    var selectedDate: LocalDate = LocalDate.now()
        private set

    var calendarAdapter: CalendarAdapter? = null
        set(value) {
            field = value
            render()
        }

    init {
        orientation = VERTICAL
    }

    fun setOnCalendarChangedListener(listener: OnCalendarChangedListener) {
        this.listener = listener
        notifyChange(selectedDate)
    }

    fun jumpDate(date: LocalDate) {
        val last = selectedDate
        selectedDate = date
        render()
        notifyChange(last)
    }

    fun toNextPager() = jumpDate(selectedDate.plusMonths(1))

    fun toLastPager() = jumpDate(selectedDate.minusMonths(1))

    private fun firstShown(): LocalDate {
        val first = selectedDate.withDayOfMonth(1)
        return first.minusDays(first.dayOfWeek % 7)
    }

    private fun notifyChange(last: LocalDate) {
        val first = selectedDate.withDayOfMonth(1)
        listener?.onCalendarChange(firstShown(), first, first.dayOfMonth().withMaximumValue(), selectedDate, last)
    }

    private fun render() {
        removeAllViews()
        val adapter = calendarAdapter ?: return
        val today = LocalDate.now()
        var day = firstShown()
        repeat(6) {
            val week = LinearLayout(context)
            repeat(7) {
                val date = day
                val view = adapter.getCalendarItemView(context)
                adapter.onBindView(view, date, date == today, date.monthOfYear == selectedDate.monthOfYear, date == selectedDate)
                view.setOnClickListener { jumpDate(date) }
                week.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                day = day.plusDays(1)
            }
            addView(week, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Only horizontal swipes are caught; the library's Miui10Calendar also folds the month into
     * one week when the list below it is dragged.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downX = event.x
        return event.actionMasked == MotionEvent.ACTION_MOVE && abs(event.x - downX) > width / 4f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                // The page changes at once, with no sliding as in the library's pager.
                if (abs(dx) > width / 4f) if (dx < 0) toNextPager() else toLastPager()
            }
        }
        return true
    }
}
