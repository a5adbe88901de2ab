/*
 * When the view subscribes, this connects each of the group view's event streams to a view action.
 * Next and previous move the items by +1 and -1. A tap opens that exercise's detail, and scroll
 * requests go to scrollToItem. A save event updates the item on screen first, then persists it.
 * The outer subscriptions are registered with the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.request.SavePerformanceRequest

class ExerciseGroupPresenter(private val operationSaveProgress: Operation<SavePerformanceRequest, Unit>): Presenter<ExerciseGroupView>() {
    override fun onSubscribed(view: ExerciseGroupView) {

        view.nextTrigger.subscribe {
            // setItems gets a step direction, not a list: 1 here and -1 for prevTrigger.
            view.setItems(1)
        }.disposedBy(view)

        view.prevTrigger.subscribe {
            view.setItems(-1)
        }.disposedBy(view)


        view.onClickTrigger.subscribe(view::openExerciseDetail).disposedBy(view)

        // Update the item locally first, then persist it for the grouped workout's user
        view.onSaveProgress.subscribe {
            view.updateExercisePerformance(it.id, it.performance)
            // The user id comes from groupedWorkout. Only id and performance are taken from the
            // incoming event.
            operationSaveProgress.invoke(SavePerformanceRequest(view.groupedWorkout.userId, it.id, it.performance))
                    .runWith(view).subscribe {
                        // The success dialog appears only after the save operation emits.
                        view.successDialog()
                    }
        }.disposedBy(view)

        view.onSomthScrollItem.subscribe(view::scrollToItem).disposedBy(view)
    }




}
