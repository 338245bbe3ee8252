/*
 * Supplies the calendar painter with one inflated view per day and fills it on each bind. The
 * holiday list becomes a lookup from date string to type once, when the adapter is built, and each
 * bind converts the Joda date to a lunar date for the second line.
 */
package com.belroto.weather.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belroto.weather.R
import com.belroto.weather.bean.HolidayBean
import com.nlf.calendar.Solar
import org.joda.time.LocalDate

/**
 * A calendar day: its number, its lunar day (the month's name on the first), 休 or 班 from the
 * holiday list; the selected day filled, today in the main colour, other months dimmed.
 */
class CalendarAdapter(holidayList: List<HolidayBean>) : com.necer.painter.CalendarAdapter() {
    /**
     * When two entries share a date, the later one wins.
     */
    private val holidays = holidayList.associate { it.date to it.type }

    override fun getCalendarItemView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.item_calendar_day, null)

    override fun onBindView(view: View, date: LocalDate, isToday: Boolean, isCurrentMonth: Boolean, isSelected: Boolean) {
        val context = view.context
        val lunar = Solar.fromYmd(date.year, date.monthOfYear, date.dayOfMonth).lunar
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val tvLunar = view.findViewById<TextView>(R.id.tv_lunar)
        val tvMark = view.findViewById<TextView>(R.id.tv_mark)
        tvDay.text = date.dayOfMonth.toString()
        // On the first of a lunar month the month's name with 月 replaces the day number.
        tvLunar.text = if (lunar.day == 1) lunar.monthInChinese + "月" else lunar.dayInChinese
        // LocalDate.toString gives yyyy-MM-dd, the HolidayBean date format; the else branch blanks
        // any mark left from an earlier bind.
        when (holidays[date.toString()]) {
            0 -> {
                tvMark.text = "休"
                tvMark.setTextColor(ContextCompat.getColor(context, R.color.color_rest))
            }
            1 -> {
                tvMark.text = "班"
                tvMark.setTextColor(ContextCompat.getColor(context, R.color.color_work))
            }
            else -> tvMark.text = ""
        }
        val textColor = when {
            isSelected -> Color.WHITE
            isToday -> ContextCompat.getColor(context, R.color.color_main)
            else -> ContextCompat.getColor(context, R.color.color_333333)
        }
        tvDay.setTextColor(textColor)
        tvLunar.setTextColor(textColor)
        // Clearing it lets a view that is bound again after being selected lose its fill.
        if (isSelected) view.setBackgroundResource(R.color.color_main) else view.background = null
        // Days of neighbouring months in the grid are drawn at 30% opacity.
        view.alpha = if (isCurrentMonth) 1f else 0.3f
    }
}
