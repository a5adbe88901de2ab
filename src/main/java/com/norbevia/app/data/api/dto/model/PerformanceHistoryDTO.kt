/*
 * Holds one titled performance history entry, with sets, reps, date and performance as nullable
 * strings.
 */
package com.norbevia.app.data.api.dto.model

data class PerformanceHistoryDTO(
    val id: Int,
    val title: String,
    val sets: String?,
    val reps: String?,
    val event_date: String?,
    val performance: String?
)
