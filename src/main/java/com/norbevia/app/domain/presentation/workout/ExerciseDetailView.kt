/*
 * Defines what the detail presenter needs from its screen: the exercise and user to look up, and a
 * place to show the loaded history.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.TaskList

interface ExerciseDetailView: View {

    val data: ExerciseDetailData

    fun setItems(items: List<TaskList.Item.Workout.PerformanceHistory>)

     /**
      * userID falls back to its default when the caller leaves it out.
      */
     data class ExerciseDetailData(
            val exercise: TaskList.Item.Workout.Exercise,
            val userID: String = ""
    )
}
