/*
 * Describes one progress item: nullable imperative and title, start and end strings, done-of-total
 * counts, and a dated status history.
 */
package com.norbevia.app.data.api.dto.model

data class ProgressListItemDTO(
    val id: String,
    val imperative: String?,
    val title: String?,
    val text: String,
    val icon: String,
    val start: String,
    val end: String,
    val statistics: StatisticsDTO,
    val history: List<HistoryDTO>
) {
    data class StatisticsDTO(val done: Int, val total: Int)
    /**
     * Date and status stay raw strings; nothing here parses them.
     */
    data class HistoryDTO(val date: String, val status: String)
}
