/*
 * Drives a task list screen through RxJava streams. A BehaviorSubject holds the latest day and
 * task list, and each reload, day click or status change pushes a new pair into it, which is
 * turned into header, empty and entry rows for the view. Item clicks go to lesson, status dialog
 * or workout screens by the type of the clicked item. A dialog result first updates the subject,
 * then sends the update request, and restores the earlier status if the request fails. On
 * subscribe, unanswered tasks and workouts of an earlier day open a reminder, and when every task
 * and workout is done the streak count is fetched and shown.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.GetResourceRequest
import com.norbevia.app.domain.structure.request.GetStreaksRequest
import com.norbevia.app.domain.structure.request.GetTaskListRequest
import com.norbevia.app.domain.structure.request.ShareMemberStreakRequest
import com.norbevia.app.domain.structure.request.UpdateTaskRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class TaskListPresenter(
    internal val getTaskListOperation: Operation<GetTaskListRequest, TaskList>,
    internal val updateTaskOperation: Operation<UpdateTaskRequest, Unit>,
    private val getStreaksOperation: Operation<GetStreaksRequest, Streaks>,
    internal val fetchAndPersistStreaksImage: Operation<ShareMemberStreakRequest, DownloadedImage>,
    private val getConfigurationOperation: Operation<Unit, Configuration>
) : Presenter<TaskListView>() {

    override fun onSubscribed(view: TaskListView) {
        // updateStatus and the streak check read this subject's current value, so it keeps the
        // last emitted pair for them.
        val subject = BehaviorSubject.create<Pair<CalendarDay, TaskList>>()

        subject
            .subscribe { (day, tasks) ->
                val items = mutableListOf<TaskListView.Item>()
                // Only Task items are counted for the header. With two tasks (one DONE) and three
                // lessons, the header is Header(1, 2).
                val filtered = tasks.items.filterIsInstance<TaskList.Item.Task>()
                val doneCount = filtered.count { it.status == TaskStatus.DONE }
                items.add(TaskListView.Item.Header(doneCount, filtered.size))
                // The Empty row appears only when there are no items of any kind. A list of only
                // lessons gets Header(0, 0) followed by its entries.
                if (tasks.items.isEmpty()) {
                    items.add(TaskListView.Item.Empty)
                } else {
                    items.addAll(tasks.items.map { TaskListView.Item.Entry(it, getStatus(day, it)) })
                }
                view.displayItems(items)
            }
            .disposedBy(view)

        subscribeToGetTasks(view)

        // Each of the three click streams keeps one origin type, so every click reaches at most
        // one of them.
        view.itemClickTrigger
            .filter { it.origin is TaskList.Item.Lesson }
            .flatMap {
                if (it is TaskListView.Item.Entry<*>) {
                    // The cast is unchecked for the type argument. The origin filter above is what
                    // makes it hold; non-Entry rows such as the header are dropped.
                    return@flatMap Observable.just(it as TaskListView.Item.Entry<TaskList.Item.Lesson>)
                } else {
                    return@flatMap Observable.empty<TaskListView.Item.Entry<TaskList.Item.Lesson>>()
                }
            }
            .map { GetResourceRequest(resourceId = it.origin.lessonId, created = it.origin.day.toDate()) }
            .subscribe(view::openLesson)
            .disposedBy(view)

        view.itemClickTrigger
            .filter { it.origin is TaskList.Item.Task }
            .flatMap {
                if (it is TaskListView.Item.Entry<*>) {
                    return@flatMap Observable.just(it as TaskListView.Item.Entry<TaskList.Item.Task>)
                } else {
                    return@flatMap Observable.empty<TaskListView.Item.Entry<TaskList.Item.Task>>()
                }
            }
            .subscribe(view::openStatusDialog)
            .disposedBy(view)

        view.itemClickTrigger
            .filter { it.origin is TaskList.Item.Workout }
            .flatMap {
                if (it is TaskListView.Item.Entry<*>) {
                    return@flatMap Observable.just(it as TaskListView.Item.Entry<TaskList.Item.Workout>)
                } else {
                    return@flatMap Observable.empty<TaskListView.Item.Entry<TaskList.Item.Workout>>()
                }
            }
            .map { WorkoutView.WorkoutData(workout = it.origin) }
            .subscribe(view::openWorkout)
            .disposedBy(view)

        // combineLatest emits only once both triggers have fired at least once. After that, a
        // reload re-fetches the last clicked day, and a day click fetches the new day. flatMap
        // lets overlapping fetches all reach the subject, in completion order.
        Observable.combineLatest(view.reloadTrigger, view.dayClickTrigger, BiFunction<Unit, CalendarDay, CalendarDay> { _, b -> b })
            .flatMap { day ->
                getTaskListOperation.invoke(GetTaskListRequest.Client(day))
                    .map { day to it }
                    .runWith(view, true, true, true)
                    .doOnError { subject.onNext(day to TaskList(emptyList())) }
                    .handleWith(view)
            }
            .subscribe(subject::onNext)
            .disposedBy(view)

        view.getStreaksShareMemberImage
            .flatMap {
                // The loading state is cleared both on success and on error; runWith ends a failed
                // call quietly once its error is shown, so it is cleared when the call ends.
                view.setLoading(true)
                fetchAndPersistStreaksImage
                    .invoke(ShareMemberStreakRequest(view.taskListData.userID))
                    .runWith(view, true, true, true)
                    .map {
                        view.setLoading(false)
                        // A null path ends the call without opening a share.
                        it.path?.let {
                            view.displayShareContent(ContentToShare(content = it, type = ContentType.IMAGE))
                        }
                    }
                    .doFinally { view.setLoading(false) }
            }
            .subscribe()
            .disposedBy(view)

        view.statusDialogResultTrigger
            .flatMap { result ->
                val status = if (result.status) TaskStatus.DONE else TaskStatus.UNDONE
                // The row is redrawn with the new status before the request is sent, so the change
                // shows at once.
                subject.updateStatus(result.item, status)
                updateTaskOperation
                    .invoke(UpdateTaskRequest.Client(listOf(UpdateTaskRequest.Item(result.item.origin.answerId, status))))
                    .threadWith(view)
                    .map {
                        // The subject already holds the updated status at this point, so the
                        // streak check sees the list after the change.
                        subject.value?.let { (_, tasks) ->
                            getStreaks(view, tasks.items)
                        }
                    }
                    .doOnError { subject.updateStatus(result.item, result.item.origin.status) }
                    .handleWith(view)
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToGetTasks(view: TaskListView) {
        // Builds a CalendarDay by moving its calendar back one date, so the reminder is about an
        // earlier day's items.
        getTaskListOperation.invoke(GetTaskListRequest.Client(CalendarDay { add(Calendar.DATE, -1) }))
            .runWith(view, true, true, true)
            .map {
                // Lessons are never reminded. Tasks come first, then workouts, and each has to
                // still be UNKNOWN.
                it.items.filterIsInstance<TaskList.Item.Task>().filter { it.status == TaskStatus.UNKNOWN } +
                        it.items.filterIsInstance<TaskList.Item.Workout>().filter { it.status == TaskStatus.UNKNOWN }
            }
            .filter { it.isNotEmpty() }
            .map {
                // Each item is a Task or a Workout here, so the else branch's cast holds. Tasks
                // carry answerId and an icon, and workouts carry workoutId and no icon. isTask
                // tells the view which kind of id it holds.
                TaskReminderView.Request(it.map {
                    when (it) {
                        is TaskList.Item.Task ->
                            TaskReminderView.Item(
                                checked = false,
                                title = it.title,
                                id = it.answerId,
                                iconUrl = it.iconUrl,
                                isTask = true
                            )

                        else ->
                            TaskReminderView.Item(
                                checked = false,
                                title = it.title,
                                id = (it as TaskList.Item.Workout).workoutId,
                                iconUrl = null,
                                isTask = false
                            )
                    }
                })
            }
            .subscribe(view::openReminder)
            .disposedBy(view)

        // Client users get options only when the configuration has an icon URL. Other users get
        // coach options without a request.
        if (view.isClientUser) {
            getConfigurationOperation.invoke(Unit)
                .map { config ->
                    config.iconUrl?.let { view.displayUserOptions(it) }
                }
                .handleWith(view)
                .subscribe()
                .disposedBy(view)
        } else {
            view.displayCoachOptions()
        }
    }

    /**
     * Lessons are ignored here. Only tasks and workouts decide whether the day counts as complete.
     */
    internal fun getStreaks(view: TaskListView, items: List<TaskList.Item>) {
        val activities = items.filter { it is TaskList.Item.Task || it is TaskList.Item.Workout }
        val done = activities.filter { it.status == TaskStatus.DONE }

        // If all the tasks are completed, get the member streaks count
        if (done.size == activities.size) {
            getStreaksOperation.invoke(GetStreaksRequest(view.taskListData.userID))
                .runWith(view, true, true, true)
                .map { streaks ->
                    streaks.result?.let {
                        // A null or zero streak shows nothing.
                        if (it > 0) {
                            view.displayStreaks(streaks)
                        }
                    }
                }
                .handleWith(view)
                .subscribe()
                .disposedBy(view)
        }
    }

    private fun getStatus(day: CalendarDay, origin: TaskList.Item): TaskListView.Status {
        val status: TaskListView.Status = when (origin.status) {
            TaskStatus.DONE -> TaskListView.Status.DONE
            TaskStatus.UNDONE -> TaskListView.Status.UNDONE
            TaskStatus.UNKNOWN ->
                when {
                    day == CalendarDay.current() -> TaskListView.Status.TODO
                    day > CalendarDay.current() -> TaskListView.Status.LOCKED
                    origin is TaskList.Item.Lesson -> TaskListView.Status.NONE
                    else -> TaskListView.Status.UNKNOWN
                }
        }
        return status
    }

    /**
     * Does nothing if the subject has no value yet. Items are matched by equality with the entry's
     * origin, so every item equal to it gets the new status.
     */
    internal fun BehaviorSubject<Pair<CalendarDay, TaskList>>.updateStatus(item: TaskListView.Item.Entry<TaskList.Item.Task>, status: TaskStatus) {
        value?.let { (day, tasks) ->
            val newItems = tasks.items.map {
                if (it == item.origin) {
                    it.withStatus(status)
                } else {
                    it
                }
            }

            val newList = tasks.copy(items = newItems)
            // Emitting the edited copy makes the rendering subscriber rebuild the rows, including
            // the header's done count.
            onNext(day to newList)
        }
    }
}
