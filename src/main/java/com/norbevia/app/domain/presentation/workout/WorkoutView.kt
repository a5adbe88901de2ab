/*
 * Contract that the workout presenter drives: the view supplies the workout data and a start
 * signal, and receives the title, the flat exercise list with its description, and the grouped
 * workout to open.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.WorkoutListItem
import io.reactivex.Observable

interface WorkoutView : View {

    data class WorkoutData(
        val userId: String = "",
        val workout: TaskList.Item.Workout
    )

    val workoutData: WorkoutData

    val startTrigger: Observable<Unit>

    fun displayWorkout(title: String)
    fun displayExercises(exercises: List<WorkoutListItem>, description: String?)
    fun openGroups(group: ExerciseGroupView.GroupedWorkout)

}
