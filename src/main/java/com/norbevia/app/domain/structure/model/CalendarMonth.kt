/*
 * Represents a month of a year using the zero-based Calendar month index, built from the current
 * time, a Date, a Calendar, a lambda or a CalendarDay. It converts back to a Calendar or Date on
 * the first of the month, and it orders by year, then month.
 */
package com.norbevia.app.domain.structure.model

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class CalendarMonth(
        val month: Int,
        val year: Int
) : Comparable<CalendarMonth> {

    companion object {
        /**
         * Reads the default time zone, while the Date constructor and toDate default to UTC.
         */
        fun current(): CalendarMonth {
            val calendar = Calendar.getInstance()
            return CalendarMonth(calendar)
        }
    }

    constructor(date: Date, timezone: TimeZone = TimeZones.UTC) : this({
        time = date
        timeZone = timezone
    })

    constructor(applier: Calendar.() -> Unit) : this(Calendar.getInstance().apply(applier))

    constructor(calendar: Calendar) : this(
            calendar[Calendar.MONTH],
            calendar[Calendar.YEAR]
    )

    constructor(day: CalendarDay) : this(
            day.month,
            day.year
    )

    fun toDate(timezone: TimeZone = TimeZones.UTC): Date = this.toCalendar(timezone).time

    /**
     * Day is fixed to 1 but the time of day stays at the current time in timezone.
     */
    fun toCalendar(timezone: TimeZone = TimeZones.UTC): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeZone = timezone
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        return calendar
    }

    /**
     * True when both fields match; the day of the month is not checked.
     */
    fun contains(day: CalendarDay): Boolean =
            this.month == day.month && this.year == day.year

    override fun compareTo(other: CalendarMonth): Int = when {
        this.year == other.year -> this.month.compareTo(other.month)
        else -> this.year.compareTo(other.year)
    }
}
