/*
 * Stand-in for the calendar view com.necer (ncalendar), which is not served: Miui10Calendar lays
 * out a month of day views that its CalendarAdapter makes and binds.
 */
package com.necer.painter

import android.content.Context
import android.view.View
import org.joda.time.LocalDate

abstract class CalendarAdapter {
    /** A new, empty day view. */
    abstract fun getCalendarItemView(context: Context): View

    /** Shows date in view: whether it is today, in the page's month, and the selected day. */
    abstract fun onBindView(view: View, date: LocalDate, isToday: Boolean, isCurrentMonth: Boolean, isSelected: Boolean)
}
