/*
 * Lists tracked items. Each one has a progress pair of integers, a range of two calendar days, and
 * a history of task statuses by day.
 */
package com.norbevia.app.domain.structure.model

data class ProgressList(
    val items: List<Item>,
) {
    data class Item(
        val id: String,
        val title: String,
        val iconUrl: String?,
        val progress: Pair<Int, Int>,
        val range: Pair<CalendarDay, CalendarDay>,
        val history: List<History>,
    )

    data class History(
        val day: CalendarDay,
        val status: TaskStatus,
    )
}
