package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.PerformanceHistoryDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TaskList

/**
 * Maps one history record; the numeric id is turned into a string and the server's performance
 * value is reported as weight.
 */
class PerformanceMapper : Mapper<
    PerformanceHistoryDTO,
    TaskList.Item.Workout.PerformanceHistory
    > {
    override fun PerformanceHistoryDTO.map(
    ) = TaskList.Item.Workout.PerformanceHistory(
        id = id.toString(),
        title = title,
        sets = sets,
        reps = reps,
        eventDate = event_date,
        weight = performance,
    )
}
