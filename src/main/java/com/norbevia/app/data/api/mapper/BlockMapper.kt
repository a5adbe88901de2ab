/*
 * Converts a workout block from the API into the domain block, copying title and description and
 * converting every exercise in it through an ExerciseMapper.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.TaskList

class BlockMapper : Mapper<TaskListDTO.WorkoutListDTO.BlockDTO, TaskList.Item.Workout.Block> {

    /**
     * Created on first use and then reused for every block this mapper converts.
     */
    private val exerciseMapper by lazy { ExerciseMapper() }

    override fun TaskListDTO.WorkoutListDTO.BlockDTO.map(): TaskList.Item.Workout.Block =
        TaskList.Item.Workout.Block(
            title = title,
            description = description,
            client_program_workout_exercises = client_program_workout_exercises.map(exerciseMapper)
        )

}
