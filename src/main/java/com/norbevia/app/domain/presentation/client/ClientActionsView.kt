/*
 * Declares a client-actions screen contract: user events arrive as RxJava Observable streams, and
 * results go back through the display and open methods.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetResourceRequest
import io.reactivex.Observable

interface ClientActionsView : View {

    val userInfo: UserInfo
    val reloadTrigger: Observable<Unit>
    val dayClickTrigger: Observable<CalendarDay>
    val itemClickTrigger: Observable<TaskListView.Item.Entry<*>>
    val statusDialogResultTrigger: Observable<TaskListView.StatusDialogResult>

    fun updateToolbar(userName: String)
    fun displayItems(items: List<TaskListView.Item>)
    /**
     * Accepts only task entries, which is narrower than the star-projected entries that
     * itemClickTrigger emits, so a caller must check the payload type before passing an entry
     * here.
     */
    fun openStatusDialog(item: TaskListView.Item.Entry<TaskList.Item.Task>)
    fun openLesson(request: GetResourceRequest)
    fun openWorkout(workout: WorkoutView.WorkoutData)

    data class UserInfo(
        val userName: String,
        val userID: String
    )
}
