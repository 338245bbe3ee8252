/* Stand-in for the calendar view com.necer (see painter/CalendarAdapter.kt). */
package com.necer.listener

import org.joda.time.LocalDate

fun interface OnCalendarChangedListener {
    /**
     * The page changed or a day was chosen: the page's first shown day, its month's first and
     * last day, the page's date (the selected day) and the page date before the change.
     */
    fun onCalendarChange(
        currentFirstDate: LocalDate?,
        currentStartRange: LocalDate?,
        currentEndRange: LocalDate?,
        currentPagerInitializeDate: LocalDate?,
        lastPagerInitializeDate: LocalDate?
    )
}
