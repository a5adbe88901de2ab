/*
 * Converts one progress-list history entry from the API into the domain History. It parses the
 * entry's date with ApiDates and turns its status string into a TaskStatus through
 * TaskStatusMapper.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ProgressListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.ProgressList

class ProgressListHistoryMapper : Mapper<ProgressListItemDTO.HistoryDTO, ProgressList.History> {
    /**
     * Created on first use, then reused for every entry this instance maps.
     */
    private val taskStatusMapper by lazy { TaskStatusMapper() }

    override fun ProgressListItemDTO.HistoryDTO.map(): ProgressList.History {
        return ProgressList.History(
            ApiDates.parseDay(date),
            status.map(taskStatusMapper)
        )
    }
}
