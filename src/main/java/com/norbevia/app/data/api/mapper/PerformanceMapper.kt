/*
 * Converts a workout performance history record into the domain model used by task list workouts,
 * copying title, sets, reps, event date and performance unchanged.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.PerformanceHistoryDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TaskList

/**
 * Maps one history record; the numeric id is turned into a string.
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
        event_date = event_date,
        performance = performance,
    )
}
