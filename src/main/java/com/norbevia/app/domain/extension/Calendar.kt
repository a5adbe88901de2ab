/*
 * Calendar helpers for copying, forcing recomputation and counting calendar days.
 */
package com.norbevia.app.domain.extension

import java.util.Calendar

/**
 * A changed copy; the receiver stays as it is.
 */
fun Calendar.copy(block: Calendar.() -> Unit): Calendar = (clone() as Calendar).apply(block)

/**
 * Recomputes every field from the fields set so far, so that the next set resolves against them.
 */
fun Calendar.refresh() {
    // Reading computes the instant from pending fields, and writing it back recomputes all fields;
    // e.g. in a lenient calendar, day 31 set in a 30-day month becomes the next month's first day
    // here.
    timeInMillis = timeInMillis
}

/**
 * Whole calendar days from [other] to this, each read in its own zone: -1 when this is the day before.
 */
fun Calendar.getDaysDifference(other: Calendar): Int = (localDay() - other.localDay()).toInt()

/**
 * Shifts to local wall time, then floors to whole days; floorDiv makes -3,600,000 ms give day -1
 * where plain division would give 0.
 */
private fun Calendar.localDay(): Long =
        Math.floorDiv(timeInMillis + get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET), 86_400_000L)
