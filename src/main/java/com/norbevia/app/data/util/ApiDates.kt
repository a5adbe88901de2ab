/*
 * Converts between the API's UTC date strings and CalendarDay, CalendarMonth and Date values.
 * Every call builds a fresh US-locale formatter set to UTC, so calls share no formatter state and
 * results do not depend on the device's zone or language. parseDate chooses between the day-only
 * and the full timestamp pattern by checking the input's shape first.
 */
package com.norbevia.app.data.util

import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.TimeZones
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ApiDates {

    @Synchronized
    fun parseDay(input: String): CalendarDay {
        return CalendarDay(newDateInstance(DATE_FORMAT_DAY).parse(input))
    }

    @Synchronized
    fun formatDay(input: CalendarDay): String {
        return newDateInstance(DATE_FORMAT_DAY).format(input.toDate())
    }

    /**
     * Only this parser declares ParseException for Java callers, though the other parse methods
     * can throw it as well.
     */
    @Synchronized
    @Throws(ParseException::class)
    fun parseMonth(input: String): CalendarMonth {
        return CalendarMonth(newDateInstance(DATE_FORMAT_MONTH).parse(input))
    }

    @Synchronized
    fun formatMonth(input: CalendarMonth): String {
        return newDateInstance(DATE_FORMAT_MONTH).format(input.toDate())
    }

    @Synchronized
    fun parseDate(input: String): Date {
        // matches needs the whole string to fit, so only a bare year-month-day input takes the day
        // pattern; any other input goes to the timestamp pattern and fails with ParseException if
        // it does not fit.
        return if (input.matches(Regex(DATE_REGEX_DAY))) {
            newDateInstance(DATE_FORMAT_DAY).parse(input)
        } else {
            newDateInstance(DATE_FORMAT_DATE_AND_TIME).parse(input)
        }
    }

    @Synchronized
    fun parseDateUTC(input: String): Date {
        // The same reading as parseDate: its formatters are set to UTC, and the trailing 'Z' in
        // the pattern is a literal, not an offset.
        return parseDate(input)
    }

    @Synchronized
    fun formatDate(input: Date): String {
        return newDateInstance(DATE_FORMAT_DATE_AND_TIME).format(input)
    }

    @Synchronized
    fun formatDateToISO(input: String): Date {
        val format = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US)
        // UTC comes from this zone setting; the cut below keeps date, time and three millisecond
        // digits and drops anything after them, and input shorter than 23 characters throws
        // StringIndexOutOfBoundsException.
        format.timeZone = TimeZones.UTC
        // Keep date, time and milliseconds (first 23 characters) and mark as UTC
        return format.parse(input.substring(0, 23) + 'Z')
    }

    /**
     * All helpers except formatDateToISO build their formatter here.
     */
    private fun newDateInstance(format: String): SimpleDateFormat {
        return SimpleDateFormat(format, Locale.US).apply {
            timeZone = TimeZones.UTC
        }
    }

    private const val DATE_FORMAT_DATE_AND_TIME: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val DATE_FORMAT_DAY: String = "yyyy-MM-dd"
    private const val DATE_FORMAT_MONTH: String = "yyyy-MM"
    private const val DATE_REGEX_DAY: String = "\\d{4}-\\d{2}-\\d{2}"
    private const val DATE_TIME_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSS"
}
