/*
 * Holds an ordered list of exercise entries, several of whose text fields may be null.
 */
package com.norbevia.app.domain.structure.model

data class ExerciseList(
    val items: List<Item>,
) {
    /**
     * Title, description, progress, date and link are nullable and must be null-checked, while
     * size and icon are always non-null.
     */
    data class Item(
        val id: String,
        val title: String?,
        val description: String?,
        val size: String,
        val icon: String,
        val progressDescription: String?,
        val event_date: String?,
        val video_link: String?,
        val top: Boolean,
        val bottom: Boolean
    )

}
