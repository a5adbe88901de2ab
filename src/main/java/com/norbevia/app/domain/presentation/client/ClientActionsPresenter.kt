/*
 * Drives a client actions screen by keeping the selected day and its task list in a subject and
 * rendering it as a header with done and total counts, followed by entries or an empty marker.
 * Reload and day clicks trigger a fetch for the chosen day. Item clicks are routed by item type to
 * the lesson, status dialog or workout openers. A status dialog result changes the shown list at
 * once, sends the update, and puts the old status back if the request fails. Every subscription is
 * tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.GetResourceRequest
import com.norbevia.app.domain.structure.request.GetTaskListRequest
import com.norbevia.app.domain.structure.request.UpdateTaskRequest

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

class ClientActionsPresenter(
    private val getTaskListOperation: Operation<GetTaskListRequest, TaskList>,
    private val updateTaskOperation: Operation<UpdateTaskRequest, Unit>
) : Presenter<ClientActionsView>() {

    override fun onSubscribed(view: ClientActionsView) {
        val userInfoSubject = BehaviorSubject.createDefault(view.userInfo)
        // Has no initial value, so nothing is displayed until the first fetch succeeds or fails,
        // and updateStatus does nothing before then.
        val dataSubject = BehaviorSubject.create<Pair<CalendarDay, TaskList>>()
        userInfoSubject.map { it.userName }.subscribe(view::updateToolbar).disposedBy(view)
        dataSubject.subscribe {
            val items = arrayListOf<TaskListView.Item>()
            val tasks = it.second.items.filterIsInstance<TaskList.Item.Task>()
            // Only Task items are counted, so a list with three tasks (two DONE) and two lessons
            // yields Header(2, 3).
            val done = tasks.count { it.status == TaskStatus.DONE }
            val all = tasks.size
            items.add(TaskListView.Item.Header(done, all))
            when {
                // Empty is added only when the list has no items of any kind, so a lesson-only
                // list still shows its entries under a 0/0 header.
                it.second.items.isEmpty() -> items.add(TaskListView.Item.Empty)
                else -> items.addAll(it.second.items.map { item -> TaskListView.Item.Entry(item, getStatus(it.first, item)) })
            }
            view.displayItems(items)
        }.disposedBy(view)
        // Nothing is fetched until both triggers have emitted once, and each later reload
        // refetches the last clicked day. flatMap does not cancel earlier requests, so overlapping
        // responses are all pushed in the order they arrive. On error, an empty list for that day
        // is pushed so the previous day's items are not left on screen.
        Observables.combineLatest(
            view.reloadTrigger,
            view.dayClickTrigger,
            { _, calendarDay -> calendarDay}
        ).flatMap { day ->
            getTaskListOperation.invoke(GetTaskListRequest.Coach(view.userInfo.userID, day))
                .map { taskList -> day to taskList }
                .runWith(view, true, true, true)
                .doOnError { dataSubject.onNext(day to TaskList(listOf())) }
                .handleWith(view)
        }.subscribe(dataSubject::onNext).disposedBy(view)
        // The filter checks the origin type, and the cast to Entry silently drops any clicked item
        // that is not an Entry.
        view.itemClickTrigger.filter { it.origin is TaskList.Item.Lesson }.flatMap {
            (it as? TaskListView.Item.Entry<*>)?.let { Observable.just(it) } ?: Observable.empty<TaskListView.Item.Entry<*>>()
        }.map { GetResourceRequest(resourceId = (it.origin as TaskList.Item.Lesson).lessonId, created = (it.origin as TaskList.Item.Lesson).day.toDate()) }
            .subscribe(view::openLesson).disposedBy(view)
        view.itemClickTrigger.filter { it.origin is TaskList.Item.Task }.flatMap {
            (it as? TaskListView.Item.Entry<*>)?.let { Observable.just(it) } ?: Observable.empty<TaskListView.Item.Entry<*>>()
        }.subscribe { view.openStatusDialog(it as TaskListView.Item.Entry<TaskList.Item.Task>) } .disposedBy(view)
        view.itemClickTrigger.filter { it.origin is TaskList.Item.Workout }.flatMap {
            (it as? TaskListView.Item.Entry<*>)?.let { Observable.just(it) } ?: Observable.empty<TaskListView.Item.Entry<*>>()
        }.map {
            WorkoutView.WorkoutData(
                view.userInfo.userID,
                it.origin as TaskList.Item.Workout
            )
        }.subscribe(view::openWorkout).disposedBy(view)
        // The list is updated before the request is sent, so the dialog result shows immediately.
        // On failure, the status stored in the clicked entry's origin, which is the status at
        // click time, is restored.
        view.statusDialogResultTrigger.flatMap { result ->
            val newStatus = if (result.status) TaskStatus.DONE else TaskStatus.UNDONE
            updateStatus(dataSubject, result.item, newStatus)
            updateTaskOperation.invoke(
                UpdateTaskRequest.Coach(
                    listOf(
                        UpdateTaskRequest.Item((result.item.origin as TaskList.Item.Task).answerId, newStatus)
                    ), view.userInfo.userID
                )
            )
                .threadWith(view)
                .doOnError { updateStatus(dataSubject, result.item, (result.item.origin as TaskList.Item.Task).status) }
                .handleWith(view)
        }.subscribe().disposedBy(view)
    }

    private fun getStatus(day: CalendarDay, origin: TaskList.Item): TaskListView.Status = when (origin.status) {
        TaskStatus.DONE -> TaskListView.Status.DONE
        TaskStatus.UNDONE -> TaskListView.Status.UNDONE
        TaskStatus.UNKNOWN -> when {
            day == CalendarDay.current() -> TaskListView.Status.TODO
            day > CalendarDay.current() -> TaskListView.Status.LOCKED
            origin is TaskList.Item.Lesson -> TaskListView.Status.NONE
            else -> TaskListView.Status.UNKNOWN
        }
    }

    private fun updateStatus(
        subject: BehaviorSubject<Pair<CalendarDay, TaskList>>,
        item: TaskListView.Item.Entry<TaskList.Item.Task>,
        status: TaskStatus
    ) {
        subject.value?.run {
            // Items are matched by equality with the clicked origin, so every item equal to it
            // receives the new status.
            val taskList = second.copy(items = second.items.map { if (it == item.origin) it.withStatus(status) else it })
            subject.onNext(first to taskList)
        }
    }
}
