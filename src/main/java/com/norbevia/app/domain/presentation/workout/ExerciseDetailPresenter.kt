/*
 * When the view subscribes, this loads the performance history for the view's exercise and user
 * and passes the resulting list to view.setItems. The subscription is registered with the view
 * through disposedBy.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetPerformanceRequest

class ExerciseDetailPresenter(
        private val getExerciseOperation: Operation<GetPerformanceRequest, List<TaskList.Item.Workout.PerformanceHistory>>
): Presenter<ExerciseDetailView>() {
    override fun onSubscribed(view: ExerciseDetailView) {

        // The lookup uses the exercise title, not an id, together with the view's userID.
        getExerciseOperation.invoke(GetPerformanceRequest(view.data.exercise.title, view.data.userID))
                .runWith(view).subscribe {
                    view.setItems(it)
                }.disposedBy(view)
    }
}
