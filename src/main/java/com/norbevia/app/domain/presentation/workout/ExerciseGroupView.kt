/*
 * Defines the contract between the group presenter and its screen. The screen supplies event
 * streams for navigation, taps, saves and scroll requests. The presenter calls the methods below
 * in response.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.SavePerformanceRequest

import io.reactivex.Observable

interface ExerciseGroupView: View {

    val groupedWorkout: GroupedWorkout

    val nextTrigger: Observable<Unit>
    val prevTrigger: Observable<Unit>

    val onClickTrigger: Observable<TaskList.Item.Workout.Exercise>

    /**
     * The presenter reads only id and performance from these events. It ignores the event's user
     * and uses groupedWorkout.userId instead.
     */
    val onSaveProgress: Observable<SavePerformanceRequest>

    val onSomthScrollItem: Observable<String>

    /**
     * order is a direction from the presenter: +1 from nextTrigger, -1 from prevTrigger.
     */
    fun setItems(order: Int)

    fun openExerciseDetail(exercise: TaskList.Item.Workout.Exercise)

    fun updateExercisePerformance(exerciseID: String, performance: String)

    /**
     * position is a String, passed through unchanged from onSomthScrollItem.
     */
    fun scrollToItem(position: String)

    fun successDialog()



    data class GroupedWorkout(
            val userId: String = "",
            val group: TaskList.Item.Workout.Group
    )
}
