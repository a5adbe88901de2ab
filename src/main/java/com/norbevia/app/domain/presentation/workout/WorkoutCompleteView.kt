/*
 * Declares what the workout-complete presenter reads from and drives on its screen.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.TaskList
import io.reactivex.Observable
import kotlin.Unit

interface WorkoutCompleteView: View {

    fun setSendEnabled(enabled: Boolean)
    fun setMessage(text: String)
    fun moveActivity()

    /**
     * Emits the current note text; the presenter maps it to the send button state and sends its
     * latest value.
     */
    val messageInputTrigger: Observable<String>
    val messageSendTrigger: Observable<Unit>
    val completeTrigger: Observable<Unit>
    val backPressedTrigger: Observable<Unit>
    val workoutCompleteData: WorkoutCompleteData

    data class WorkoutCompleteData(
        val userID: String,
        val workout: TaskList.Item.Workout.Complete
    )
}
