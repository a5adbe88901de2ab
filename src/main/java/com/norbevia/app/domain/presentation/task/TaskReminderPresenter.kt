/*
 * Runs a checklist screen: it shows the request's items, flips an item's checked flag on each
 * click, and on submit sends every task item's status in one update request. After that update
 * succeeds, the non-task items are completed one per request, first to last, and the view closes
 * when none remain. itemsObservable holds the current list, and workoutsObservable holds the queue
 * still to complete. triggerFetchNewWorkout and workoutCompleteObservable feed each other in a
 * loop that only a submit starts.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.CompleteWorkoutRequest
import com.norbevia.app.domain.structure.request.UpdateTaskRequest

import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class TaskReminderPresenter(
    private val updateTaskOperation: Operation<UpdateTaskRequest, Unit>,
    private val completeWorkoutOperation: Operation<CompleteWorkoutRequest, Unit>
) : Presenter<TaskReminderView>() {

  override fun onSubscribed(view: TaskReminderView) {

    // Seeded with the request's items so the display subscription shows them at once and both
    // withLatestFrom calls have a list to combine with.
    val itemsObservable: BehaviorSubject<List<TaskReminderView.Item>> = BehaviorSubject.createDefault(view.request.items)
    val workoutsObservable: BehaviorSubject<List<TaskReminderView.Item>> = BehaviorSubject.create()
    val triggerFetchNewWorkout: BehaviorSubject<Unit> = BehaviorSubject.create()
    val workoutCompleteObservable: BehaviorSubject<TaskReminderView.Item> = BehaviorSubject.create()

    val displayItemsDisposable = itemsObservable
        .subscribe { view.displayItems(it) }

    displayItemsDisposable.disposedBy(view)

    view.itemClickTrigger
        .withLatestFrom(
            itemsObservable
        ) { item, items ->
          val newItems = items.toMutableList()
          // Found by data-class equality, so the clicked item must match a list element field for
          // field; with duplicates, the first match is replaced.
          val index = newItems.indexOf(item)
          val newItem = item.copy(
              checked = !item.checked
          )
          newItems[index] = newItem
          return@withLatestFrom newItems
        }
        .subscribe(itemsObservable)

    // Workouts are completed one at a time; the view closes once none remain.
    val workoutUpdaterDisposable = triggerFetchNewWorkout
        .subscribe {
          // The head is sent for completion but stays queued until its request finishes; an empty
          // or unset queue closes the view.
          workoutsObservable.value?.let { workouts ->
            if (workouts.isNotEmpty()) {
              workoutCompleteObservable.onNext(workouts[0])
            } else {
              view.close()
            }
          } ?: view.close()
        }

    workoutUpdaterDisposable.disposedBy(view)

    val workoutCompletionDisposed = workoutCompleteObservable
        .flatMap { workoutProgressItem ->
          completeWorkoutOperation(CompleteWorkoutRequest(
              id = workoutProgressItem.id,
              compelete = workoutProgressItem.checked
          ))
              .runWith(view, true, true, true)
        }
        .subscribe {
          workoutsObservable.value?.let { workouts ->
            val newWorkouts = workouts.toMutableList()
            if (newWorkouts.isNotEmpty()) {
              // Dropping the head and re-triggering walks the queue: [A, B] completes A, becomes
              // [B], completes B, becomes [], then closes.
              newWorkouts.removeAt(0)
              workoutsObservable.onNext(newWorkouts)
              triggerFetchNewWorkout.onNext(Unit)
            } else {
              view.close()
            }
          } ?: view.close()
        }

    workoutCompletionDisposed.disposedBy(view)

    val updateTasksDisposable = view.submitTrigger
        .withLatestFrom(itemsObservable) { _, items ->
          return@withLatestFrom items
        }
        .map { items ->
          workoutsObservable.onNext(items.filter { !it.isTask })
          return@map items.filter { it.isTask }
        }
        .map {
          UpdateTaskRequest.Client(
              items = it.map { item ->
                UpdateTaskRequest.Item(
                    taskID = item.id,
                    newStatus = if (item.checked) TaskStatus.DONE else TaskStatus.UNDONE
                )
              }
          )
        }
        .flatMap {
          updateTaskOperation(it)
              .runWith(view, true, true, true)
        }
        .subscribe {
          triggerFetchNewWorkout.onNext(Unit)
        }

    updateTasksDisposable.disposedBy(view)
  }
}
