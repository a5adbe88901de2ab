/*
 * Maps one workout exercise DTO to the domain exercise, copying its fields and turning the ids of
 * the exercise and its history entries into strings.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TaskList

class ExerciseMapper : Mapper<TaskListDTO.WorkoutListDTO.ExerciseDTO, TaskList.Item.Workout.Block.Exercise> {
    override fun TaskListDTO.WorkoutListDTO.ExerciseDTO.map(): TaskList.Item.Workout.Block.Exercise =
        TaskList.Item.Workout.Block.Exercise(
            id = this.id.toString(),
            title = this.title,
            description = this.description,
            video_link = this.video_link,
            performance = this.performance,
            sets = this.sets,
            reps = this.reps,
            updated_at = this.updated_at,
            group_link = this.group_link,
            circuit_label = this.circuit_label,
            last_exercise = this.last_exercise.map {
                // Each entry of last_exercise becomes one PerformanceHistory with the same sets,
                // reps, performance and event date, keeping list order.
                TaskList.Item.Workout.PerformanceHistory(
                    id = it.id.toString(),
                    title = it.title,
                    sets = it.sets,
                    reps = it.reps,
                    performance = it.performance,
                    event_date = it.event_date
                )
            }
        )
}
