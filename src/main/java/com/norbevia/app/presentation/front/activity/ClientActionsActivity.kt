/*
 * Shows one client's tasks for a chosen calendar day and passes user actions on to a presenter.
 * The activity exposes Rx subjects for day clicks, item clicks, reloads and status dialog results,
 * which the presenter subscribes to in onCreated. The presenter answers through the view methods:
 * it sets the toolbar title, fills the list, or opens the lesson, workout or status screens.
 * userInfo is read lazily from the launching intent, and each resume emits a reload until
 * onDestroying unsubscribes the presenter.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityClientActionsBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.client.ClientActionsPresenter
import com.norbevia.app.domain.presentation.client.ClientActionsView
import com.norbevia.app.domain.presentation.resource.ResourceDisplayView
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetResourceRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.TaskListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.TaskStatusDialog
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin

class ClientActionsActivity : BaseActivity<ActivityClientActionsBinding>(), ClientActionsView {

    private val presenter by lazy {get<ClientActionsPresenter>()}

    private val adapter by lazy { TaskListAdapter(itemClickTrigger::onNext) }

    /**
     * Throws NoSuchElementException when the intent carries no serialized UserInfo, so this screen
     * must be started with one.
     */
    override val userInfo: ClientActionsView.UserInfo by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, ClientActionsView.UserInfo::class) ?: throw NoSuchElementException()
    }

    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so a day picked before the
     * presenter subscribes still reaches it.
     */
    override val dayClickTrigger = BehaviorSubject.create<CalendarDay>()

    override val itemClickTrigger = BehaviorSubject.create<TaskListView.Item.Entry<*>>()

    /**
     * Unlike the other triggers, this one does not replay, so the presenter only sees reloads
     * emitted while it is subscribed.
     */
    override val reloadTrigger = PublishSubject.create<Unit>()

    override val statusDialogResultTrigger = BehaviorSubject.create<TaskListView.StatusDialogResult>()

    override val activityLayout = R.layout.activity_client_actions

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        binding.cvDatesView.dayListener = dayClickTrigger::onNext
        // The range has no lower bound, and its upper bound is a CalendarDay moved forward one
        // unit of Calendar.DATE.
        binding.cvDatesView.changeRangeTrigger.onNext(CalendarView.Range(null, CalendarDay { add(Calendar.DATE, 1) }))

        binding.rvTasks.layoutManager = LinearLayoutManager(this)
        binding.rvTasks.adapter = adapter

        // Subscribing comes last so the calendar listener and list adapter are in place before the
        // presenter pushes data.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun updateToolbar(userName: String) {
        binding.toolbarTitle.text = userName
    }

    override fun displayItems(items: List<TaskListView.Item>) {
        adapter.setItems(items)
    }

    /**
     * The client's userID, the resource id and its creation time go in a one-element list that
     * ParametersSerializer writes into the intent.
     */
    override fun openLesson(request: GetResourceRequest) {
        startActivity(
            NorbeViaApplication.instance.getKoin().get<ParametersSerializer>().write(
                Intent(this, ResourceDisplayActivity::class.java),
                listOf<Any>(ResourceDisplayView.Request(userInfo.userID, request.resourceId, request.created))
            )
        )
    }

    override fun openStatusDialog(item: TaskListView.Item.Entry<TaskList.Item.Task>) {
        with(item.origin) {
            // The dialog's callback returns the original entry and the success flag to the
            // presenter through statusDialogResultTrigger.
            TaskStatusDialog(this@ClientActionsActivity, title, day.toDate(), iconUrl) { success ->
                statusDialogResultTrigger.onNext(TaskListView.StatusDialogResult(item, success))
            }.show()
        }
    }

    override fun openWorkout(workout: WorkoutView.WorkoutData) {
        startActivity(
            NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                .write(Intent(this, WorkoutActivity::class.java), listOf<Any>(workout))
        )
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from the lesson or workout screens, so the
        // presenter can refresh the list.
        reloadTrigger.onNext(Unit)
    }
}
