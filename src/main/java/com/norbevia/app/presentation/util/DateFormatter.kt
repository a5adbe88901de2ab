/*
 * Turns an API date string into a relative time label, with fixed labels for times within a minute
 * of now and for strings that fail to parse.
 */
package com.norbevia.app.presentation.util

import android.content.Context
import android.text.format.DateUtils

import com.norbevia.app.data.util.ApiDates

import java.text.ParseException
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DateFormatter(val context: Context) {

    fun formatRelativeTime(date: String): String {
        return try {
            val parsedDate = ApiDates.parseDate(date)
            val parsedDateTime = parsedDate.time
            val currentDateTime = System.currentTimeMillis()
            // The gap is an absolute value, so a date 50 000 ms in the future also reads as just
            // now, while 61 000 ms either way goes to DateUtils at minute resolution.
            if (abs(currentDateTime - parsedDateTime) > TimeUnit.MINUTES.toMillis(1))
                DateUtils.getRelativeTimeSpanString(
                    parsedDateTime,
                    currentDateTime,
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_SHOW_YEAR
                ).toString()
            else
                "just now"
        } catch (exception: ParseException) {
            "-"
        }
    }

}
