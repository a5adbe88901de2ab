/*
 * Builds a domain progress-list item from its API DTO. It parses the start and end days, pairs the
 * done and total counts, and maps each history entry through ProgressListHistoryMapper.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ProgressListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.ProgressList

class ProgressListItemMapper : Mapper<ProgressListItemDTO, ProgressList.Item> {

    private val progressListHistoryMapper by lazy { ProgressListHistoryMapper() }

    override fun ProgressListItemDTO.map(): ProgressList.Item {
        // The title falls back from imperative to title to text, so with imperative null and title
        // "Walk" the item shows "Walk". Progress is ordered (done, total) and range is ordered
        // (start, end).
        return ProgressList.Item(
            id = id,
            title = imperative ?: title ?: text,
            iconUrl = icon,
            progress = Pair(statistics.done, statistics.total),
            range = Pair(ApiDates.parseDay(start), ApiDates.parseDay(end)),
            history = history.map(progressListHistoryMapper),
        )
    }
}
