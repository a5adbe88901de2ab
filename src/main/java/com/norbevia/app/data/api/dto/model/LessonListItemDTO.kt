/*
 * Holds one lesson entry; favorite is nullable, so a missing value stays distinct from false.
 */
package com.norbevia.app.data.api.dto.model

data class LessonListItemDTO(
    val id: String,
    val lessonFirstOccurrenceInActiveProgram: String,
    val title: String,
    val favorite: Boolean?,
)
