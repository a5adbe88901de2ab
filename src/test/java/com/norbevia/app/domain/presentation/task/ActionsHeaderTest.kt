/*
 * Drives TaskListPresenter through a fake view, with the task list, streaks and the update
 * operation stubbed. The stubbed list has four tasks for today (two done, one undone, one
 * unknown), plus a lesson and a workout that are both done. The header is expected to count only
 * the tasks, so it reads 2 of 4. Answering the status dialog for a task must send one
 * UpdateTaskRequest and change both the header and the entry. If the update fails, the old status
 * comes back and the error reaches the view.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.presentation.FakeView
import com.norbevia.app.domain.presentation.operation
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.GetResourceRequest
import com.norbevia.app.domain.structure.request.ShareMemberStreakRequest
import com.norbevia.app.domain.structure.request.UpdateTaskRequest
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The Actions header of a day: how many of its tasks are done, kept in step with the status dialog.
 */
class ActionsHeaderTest {

    /**
     * A BehaviorSubject with a default replays Unit to each subscriber, so reloadTrigger fires as
     * soon as the presenter subscribes. The only state kept is the last item list displayed.
     */
    private class Actions : FakeView(), TaskListView {
        override val taskListData = TaskListView.TaskListData("42")
        override val isClientUser = false
        override val reloadTrigger = BehaviorSubject.createDefault(Unit)
        override val itemClickTrigger = PublishSubject.create<TaskListView.Item.Entry<*>>()
        override val statusDialogResultTrigger = PublishSubject.create<TaskListView.StatusDialogResult>()
        override val dayClickTrigger = PublishSubject.create<CalendarDay>()
        override val getStreaksShareMemberImage = PublishSubject.create<Unit>()
        var items = listOf<TaskListView.Item>()
        override fun displayItems(items: List<TaskListView.Item>) { this.items = items }
        override fun displayShareContent(content: ContentToShare) {}
        override fun displayStreaks(streaks: Streaks) {}
        override fun openLesson(request: GetResourceRequest) {}
        override fun openWorkout(workout: WorkoutView.WorkoutData) {}
        override fun openReminder(request: TaskReminderView.Request) {}
        override fun openStatusDialog(item: TaskListView.Item.Entry<TaskList.Item.Task>) {}
        override fun displayCoachOptions() {}
        override fun displayUserOptions(url: String) {}
    }

    /**
     * Every item and the day click use this same day, so all six items belong to the selected day.
     */
    private val today = CalendarDay.current()
    private fun task(id: String, status: TaskStatus) = TaskList.Item.Task(id, null, today, "Task $id", status)
    /**
     * If the lesson and workout were counted, the header would read 4 of 6 rather than 2 of 4.
     */
    private val list = TaskList(listOf(
            task("1", TaskStatus.DONE), task("2", TaskStatus.DONE), task("3", TaskStatus.UNDONE), task("4", TaskStatus.UNKNOWN),
            TaskList.Item.Lesson("L", today, "Lesson", TaskStatus.DONE),
            TaskList.Item.Workout("W", null, emptyList(), today, TaskStatus.DONE, "Workout")))

    /**
     * Only the update operation changes between tests. The list and streaks always succeed, and
     * the share and configuration operations emit nothing.
     */
    private fun presenter(update: (UpdateTaskRequest) -> Observable<Unit>) = TaskListPresenter(
            operation { Observable.just(list) }, operation(update), operation { Observable.just(Streaks(null)) },
            operation<ShareMemberStreakRequest, DownloadedImage> { Observable.empty() }, operation<Unit, Configuration> { Observable.empty() })

    /**
     * Finds the displayed entry whose origin is the task with this answerId. first throws if no
     * entry matches, so the lookup fails loudly.
     */
    private fun Actions.task(id: String) = items.filterIsInstance<TaskListView.Item.Entry<*>>().first { (it.origin as? TaskList.Item.Task)?.answerId == id }
    /**
     * The lookup returns Entry<*>. The cast to Entry<Task> is unchecked but holds here, because
     * the lookup matched on a Task origin.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Actions.answer(id: String, done: Boolean) =
            statusDialogResultTrigger.onNext(TaskListView.StatusDialogResult(task(id) as TaskListView.Item.Entry<TaskList.Item.Task>, done))

    @Test
    fun `the header counts the done tasks of the day, lessons and workouts aside`() {
        val sent = mutableListOf<UpdateTaskRequest>()
        val view = Actions()
        // The update is recorded and succeeds with one Unit.
        presenter { sent += it; Observable.just(Unit) }.subscribe(view)
        view.dayClickTrigger.onNext(today)
        assertEquals(TaskListView.Item.Header(2, 4), view.items.first())
        assertEquals(TaskListView.Status.TODO, view.task("4").status)

        // Marking task 4 done raises the count from 2 to 3. The request carries only that task,
        // with DONE.
        view.answer("4", true)
        assertEquals(TaskListView.Item.Header(3, 4), view.items.first())
        assertEquals(listOf(UpdateTaskRequest.Client(listOf(UpdateTaskRequest.Item("4", TaskStatus.DONE)))), sent)
    }

    @Test
    fun `a status the server refuses is put back`() {
        val view = Actions()
        // Every update fails, so no status change can be kept.
        presenter { Observable.error(IllegalStateException("refused")) }.subscribe(view)
        view.dayClickTrigger.onNext(today)
        view.answer("3", true)
        // The count stays at 2 of 4 and task 3 shows UNDONE again. The operation's error message
        // is the single error the view received.
        assertEquals(TaskListView.Item.Header(2, 4), view.items.first())
        assertEquals(TaskListView.Status.UNDONE, view.task("3").status)
        assertEquals("refused", view.errors.single().message)
    }
}
