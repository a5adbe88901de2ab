/*
 * Represents a date as day, zero-based month and year read from java.util.Calendar fields, and
 * converts it back to a Calendar or Date in a chosen zone. It can be built from the current time,
 * a Date, a Calendar, or a lambda applied to a fresh Calendar, and it orders by year, then month,
 * then day.
 */
package com.norbevia.app.domain.structure.model

import com.norbevia.app.domain.extension.copy
import com.norbevia.app.domain.extension.refresh
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class CalendarDay(
    val day: Int,
    val month: Int,
    val year: Int
) : Comparable<CalendarDay> {

    companion object {
        /**
         * Uses the device's default time zone, unlike the Date constructor and toDate, which
         * default to UTC.
         */
        fun current(): CalendarDay {
            return CalendarDay {}
        }
    }

    constructor(date: Date, timezone: TimeZone = TimeZones.UTC) : this({
        time = date
        timeZone = timezone
    })

    constructor(applier: Calendar.() -> Unit) : this(Calendar.getInstance().apply(applier))

    constructor(calendar: Calendar) : this(
        calendar[Calendar.DAY_OF_MONTH],
        calendar[Calendar.MONTH],
        calendar[Calendar.YEAR]
    )

    /**
     * The time of day is read from origin in the from zone and written onto this date while the
     * zone is still from. The zone becomes to only after refresh(), and the day is read back in
     * the to zone.
     */
    fun convertTimezone(origin: Calendar, from: TimeZone, to: TimeZone): CalendarDay {
        return origin.copy {
            timeZone = from
            // Keep the time of day from the origin while moving it to this date
            val (hour, minute, second, millis) = listOf(
                Calendar.HOUR_OF_DAY,
                Calendar.MINUTE,
                Calendar.SECOND,
                Calendar.MILLISECOND
            ).map { field -> field to get(field) }
            // Each pair holds a Calendar field id and the value read from origin, so the time is
            // written back after the date fields.
            this[Calendar.YEAR] = year
            this[Calendar.MONTH] = month
            this[Calendar.DAY_OF_MONTH] = day
            this[hour.first] = hour.second
            this[minute.first] = minute.second
            this[second.first] = second.second
            this[millis.first] = millis.second
            refresh()
            timeZone = to
        }.let { CalendarDay(it) }
    }

    fun toDate(timezone: TimeZone = TimeZones.UTC): Date = this.toCalendar(timezone).time

    /**
     * Only the date fields are set, so the result keeps the current time of day as seen in
     * timezone, not midnight.
     */
    fun toCalendar(timezone: TimeZone = TimeZones.UTC): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeZone = timezone
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        return calendar
    }

    /**
     * Prints only the day of the month, e.g. "7" for 7 March.
     */
    override fun toString() = day.toString()

    override fun compareTo(other: CalendarDay): Int = when {
        year == other.year -> when {
            month == other.month -> day.compareTo(other.day)
            else -> month.compareTo(other.month)
        }
        else -> year.compareTo(other.year)
    }
}
