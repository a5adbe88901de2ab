/*
 * Wires the workout-complete screen: typed text toggles the send button, a send posts the note as
 * a client message, and either the complete or the back trigger runs the completion operation and
 * then calls moveActivity. Every subscription is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.request.AddMessageRequestFromWorkout
import com.norbevia.app.domain.structure.request.CompleteWorkoutRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import io.reactivex.subjects.BehaviorSubject

class WorkoutCompletePresenter(
    private val addMessageOperation: Operation<AddMessageRequestFromWorkout, Unit>,
    private val completeWorkoutOperation: Operation<CompleteWorkoutRequest, Unit>
): Presenter<WorkoutCompleteView>() {

    override fun onSubscribed(view: WorkoutCompleteView) {
        // Has no initial value, so nothing is submitted until a trigger calls onNext.
        val submitSubject = BehaviorSubject.create<Unit>()

        // Built once per subscription and reused for every submit, so the user and workout ids are
        // read from the view only here.
        val request = CompleteWorkoutRequest(
            userID = view.workoutCompleteData.userID,
            id = view.workoutCompleteData.workout.id,
            compelete = true
        )

        view.messageInputTrigger
            .map(String::isNotBlank)
            .subscribe(view::setSendEnabled)
            .disposedBy(view)

        view.messageSendTrigger
            .withLatestFrom(view.messageInputTrigger, { _, message -> message })
            .map { message ->
                view.setMessage("")

                addMessageOperation(AddMessageRequestFromWorkout.Text(
                    request = GetMessageListRequest.Client,
                    content = "Workout \"${view.workoutCompleteData.workout.title}\"\nNote: \n\n$message"
                ))
                    .runWith(view, true, true, true)
                    .subscribe {}
                    .disposedBy(view)
            }
            .subscribe()
            .disposedBy(view)

        // Completing the workout and pressing back both finish the workout before leaving
        submitSubject
            .flatMap {
                // flatMap keeps earlier runs alive, so a second trigger starts another completion
                // request instead of replacing the first.
                completeWorkoutOperation(request)
                    .runWith(view, true, true, true)
                    .map { view.moveActivity() }
            }
            .subscribe()
            .disposedBy(view)

        view.completeTrigger
            .subscribe(submitSubject::onNext)
            .disposedBy(view)

        view.backPressedTrigger
            .subscribe(submitSubject::onNext)
            .disposedBy(view)
    }

}
