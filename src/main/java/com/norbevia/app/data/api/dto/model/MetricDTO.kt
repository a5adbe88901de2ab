/*
 * Holds a named metric, its optional unit, and its dated numeric measurements.
 */
package com.norbevia.app.data.api.dto.model

data class MetricDTO(
    val id: String,
    val name: String,
    val unit: String?,
    val measurements: List<EntryDTO>
) {
    data class EntryDTO(
        val id: String,
        val date: String,
        val value: Double
    )
}
