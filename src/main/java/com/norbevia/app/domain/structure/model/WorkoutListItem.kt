/*
 * Models workout list rows as a closed set of block headers and exercise entries, so a `when` over
 * them needs no else branch.
 */
package com.norbevia.app.domain.structure.model

sealed class WorkoutListItem(val itemTitle: String?) {
    data class HeaderItem(val blockTitle: String?) : WorkoutListItem(blockTitle)
    /**
     * Passes title up as itemTitle, so an exercise's itemTitle is never null.
     */
    data class ExerciseItem(
        val id: String,
        val title: String,
        val description: String?,
        val size: String,
        val icon: String,
        val progressDescription: String?,
        val event_date: CalendarDay?,
        val video_link: String?,
        val group_link: String = "",
        val top: Boolean,
        val bottom: Boolean
    ) : WorkoutListItem(title)
}
