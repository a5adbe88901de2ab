/*
 * Defines the MVP view contract for a task list screen. The view supplies the user ID and whether
 * the user is a client, and it emits reload, item-click, status-dialog-result, day-click and
 * streak-share events as RxJava Observables. In return it is told which items, streaks and share
 * content to display, or which lesson, workout, reminder, status dialog or options menu to open.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetResourceRequest

import io.reactivex.Observable

interface TaskListView : View {

    enum class Status {

        DONE,

        UNDONE,

        UNKNOWN,

        TODO,

        NONE,

        LOCKED
    }

    sealed class Item {

        object Empty : Item()

        data class Header(val doneCount: Int, val allCount: Int) : Item()

        /**
         * Entry is generic over the TaskList.Item subtype. This lets openStatusDialog and
         * StatusDialogResult require an entry whose origin is a Task, while itemClickTrigger
         * accepts any Entry<*>.
         */
        data class Entry<T : TaskList.Item>(val origin: T, val status: Status) : Item()

    }

    data class TaskListData(val userID: String)

    val taskListData: TaskListData

    val isClientUser: Boolean

    val reloadTrigger: Observable<Unit>

    val itemClickTrigger: Observable<Item.Entry<*>>

    val statusDialogResultTrigger: Observable<StatusDialogResult>

    val dayClickTrigger: Observable<CalendarDay>

    val getStreaksShareMemberImage: Observable<Unit>

    fun displayItems(items: List<Item>)

    fun displayShareContent(content: ContentToShare)

    fun displayStreaks(streaks: Streaks)

    fun openLesson(request: GetResourceRequest)

    fun openWorkout(workout: WorkoutView.WorkoutData)

    fun openReminder(request: TaskReminderView.Request)

    fun openStatusDialog(item: Item.Entry<TaskList.Item.Task>)

    fun displayCoachOptions()

    fun displayUserOptions(url: String)

    /**
     * Pairs the Task entry the dialog was opened for with the Boolean chosen in that dialog.
     */
    data class StatusDialogResult(val item: Item.Entry<TaskList.Item.Task>, val status: Boolean)

}
