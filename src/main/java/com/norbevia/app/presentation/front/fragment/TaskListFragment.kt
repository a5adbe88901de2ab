/*
 * Shows the tasks for a selected calendar day and acts as the view half of TaskListPresenter. User
 * actions go into Rx subjects that the presenter subscribes to: day picks, reloads, item clicks,
 * status-dialog results and streak-share requests. The presenter answers through the display and
 * open methods. onCreated wires the calendar, recycler and toolbar, then subscribes the presenter,
 * and onDestroying unsubscribes it. A reload is requested whenever the fragment resumes while
 * visible or becomes unhidden.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentTasklistBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.resource.ResourceDisplayView
import com.norbevia.app.domain.presentation.task.TaskListPresenter
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.domain.presentation.task.TaskReminderView
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetResourceRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.ProfileActivity
import com.norbevia.app.presentation.front.activity.ResourceDisplayActivity
import com.norbevia.app.presentation.front.activity.TaskReminderActivity
import com.norbevia.app.presentation.front.activity.WorkoutActivity
import com.norbevia.app.presentation.front.adapter.TaskListAdapter
import com.norbevia.app.presentation.front.animation.ConfettiAnimation
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.front.dialog.ShareDialog
import com.norbevia.app.presentation.front.dialog.TaskStatusDialog
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.operation.ShareContent
import com.squareup.picasso.Picasso
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import java.util.Calendar
import org.koin.android.ext.android.getKoin

class TaskListFragment : BaseFragment<FragmentTasklistBinding>(), TaskListView {

    /**
     * Seeded with today, so the presenter gets a day as soon as it subscribes and later gets the
     * latest selected day.
     */
    override val dayClickTrigger = BehaviorSubject.createDefault(CalendarDay.current())

    /**
     * Must be set before onCreated runs, because it is read only there; if it is null, the
     * calendar keeps its own default.
     */
    var initialDay = null as CalendarDay?

    override val reloadTrigger = PublishSubject.create<Unit>()

    /**
     * PublishSubject delivers a click only to current subscribers, so a subscriber that attaches
     * later does not receive earlier clicks.
     */
    override val itemClickTrigger = PublishSubject.create<TaskListView.Item.Entry<*>>()

    /**
     * Each value pairs the dialog's task entry with the completed flag the user chose.
     */
    override val statusDialogResultTrigger = PublishSubject.create<TaskListView.StatusDialogResult>()

    /**
     * Has no initial value, so nothing is emitted until the share action in the streak dialog
     * fires; a later subscriber still gets the last request.
     */
    override val getStreaksShareMemberImage = BehaviorSubject.create<Unit>()

    override fun getFragmentLayout() = R.layout.fragment_tasklist

    override fun onCreated() {
        // Forwards every day the calendar reports into dayClickTrigger.
        binding.dates.dayListener = dayClickTrigger::onNext

        initialDay?.let { day ->
            binding.dates.changeDayTrigger.onNext(day)
        }

        // Selectable range ends one day after today
        binding.dates.changeRangeTrigger.onNext(
                CalendarView.Range(null, CalendarDay { add(Calendar.DAY_OF_MONTH, 1) })
        )

        // This is where the lazy adapter is first created, already bound to itemClickTrigger.
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(this@TaskListFragment.context)
            adapter = this@TaskListFragment.adapter
        }

        binding.toolbarTitle.text = getString(R.string.navbar_actions)

        // Comes last, so the calendar listener, range and recycler are configured before the
        // presenter starts using this view.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // isVisible is false while the fragment is hidden, so a hidden fragment reloads in
        // onHiddenChanged instead.
        if (isVisible) reloadTrigger.onNext(Unit)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) reloadTrigger.onNext(Unit)
    }

    override fun displayItems(items: List<TaskListView.Item>) {
        adapter.setItems(items)
    }

    /**
     * Copies resourceId and created into ResourceDisplayView.Request and writes it as a
     * one-element list into the intent through ParametersSerializer.
     */
    override fun openLesson(request: GetResourceRequest) {
        mContext.startActivity(
                NorbeViaApplication.instance.getKoin().get<ParametersSerializer>().write(
                        Intent(mContext, ResourceDisplayActivity::class.java),
                        listOf(request.run {
                            ResourceDisplayView.Request(resourceId = resourceId, created = created)
                        })
                )
        )
    }

    /**
     * If the fragment is detached, context is null and nothing opens.
     */
    override fun openWorkout(workout: WorkoutView.WorkoutData) {
        context?.let { context ->
            context.startActivity(
                    NorbeViaApplication.instance.getKoin().get<ParametersSerializer>().write(
                            Intent(context, WorkoutActivity::class.java),
                            listOf(workout)
                    )
            )
        }
    }

    /**
     * context!! requires the fragment to be attached when the presenter calls this; the dialog's
     * answer returns through statusDialogResultTrigger.
     */
    override fun openStatusDialog(item: TaskListView.Item.Entry<TaskList.Item.Task>) {
        TaskStatusDialog(
                context = context!!,
                name = item.origin.title,
                date = item.origin.day.toDate(),
                iconUrl = item.origin.iconUrl,
                onResult = { completed: Boolean ->
                    statusDialogResultTrigger.onNext(TaskListView.StatusDialogResult(item, completed))
                }
        ).show()
    }

    override fun openReminder(request: TaskReminderView.Request) {
        mContext.startActivity(
                NorbeViaApplication.instance.getKoin().get<ParametersSerializer>().write(
                        Intent(mContext, TaskReminderActivity::class.java),
                        listOf(request)
                )
        )
    }

    /**
     * Shows the streak count in a share dialog; tapping share only emits on
     * getStreaksShareMemberImage, and the presenter produces the content.
     */
    override fun displayStreaks(streaks: Streaks) {
        context?.let { context ->
            val shareDialog = ShareDialog(
                    context = context,
                    titleText = getString(R.string.current_streak),
                    mainText = streaks.result.toString(),
                    subTitle = getString(R.string.in_a_row),
                    resourceID = R.drawable.complete_workout,
                    performShare = {
                        getStreaksShareMemberImage.onNext(Unit)
                    }
            )

            shareDialog.show()

            // The confetti is attached after show(), using the dialog's window; if there is no
            // window, the dialog appears without confetti.
            shareDialog.window?.let { window ->
                ConfettiAnimation(context, window).show()
            }
        }
    }

    /**
     * Picasso loads the image from the URL asynchronously into the right toolbar icon.
     */
    override fun displayUserOptions(url: String) {
        Picasso.get()
                .load(url)
                .into(binding.toolbarRightIcon)
    }

    /**
     * Only adds a click listener; the icon image itself is not changed here.
     */
    override fun displayCoachOptions() {
        binding.toolbarRightIcon.setOnClickListener {
            mContext.startActivity<ProfileActivity>()
        }
    }

    override fun displayShareContent(content: ContentToShare) {
        activity?.let { activity ->
            ShareContent(activity).share(content)
        }
    }

    private val adapter by lazy {
        TaskListAdapter(itemClickTrigger::onNext)
    }

    private val presenter: TaskListPresenter by inject()

    /**
     * Computed on first access and then fixed; at that moment the fragment must be hosted by
     * MainActivity, or the cast throws.
     */
    override val taskListData by lazy {
        TaskListView.TaskListData(
                userID = (activity as MainActivity).userId
        )
    }

    /**
     * Read once, so later changes to the application's isClient flag are not seen by this
     * fragment.
     */
    override val isClientUser by lazy {
        NorbeViaApplication.instance.isClient
    }
}
