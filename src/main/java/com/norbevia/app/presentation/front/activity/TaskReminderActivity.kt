/*
 * A screen that lists reminder items in a RecyclerView, driven by a presenter through the
 * TaskReminderView interface. The adapter forwards item clicks and submit taps into two subjects
 * for the presenter to observe. The presenter pushes loading state and items back through
 * setLoading and displayItems, and can end the screen with close. Its input request is read lazily
 * from the launching intent.
 */
package com.norbevia.app.presentation.front.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityReminderBinding
import com.norbevia.app.domain.presentation.task.TaskReminderPresenter
import com.norbevia.app.domain.presentation.task.TaskReminderView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.TaskReminderAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

import io.reactivex.subjects.BehaviorSubject

import java.util.NoSuchElementException

import org.koin.android.ext.android.inject

class TaskReminderActivity: BaseActivity<ActivityReminderBinding>(), TaskReminderView {

    override val activityLayout = R.layout.activity_reminder

    private val presenter by inject<TaskReminderPresenter>()

    /**
     * BehaviorSubject replays its latest value to each new subscriber, so a subscriber attaching
     * after a click still receives that click.
     */
    override val itemClickTrigger = BehaviorSubject.create<TaskReminderView.Item>()
    override val submitTrigger = BehaviorSubject.create<Unit>()

    /**
     * The request is decoded on first access; a missing request throws NoSuchElementException
     * instead of yielding null.
     */
    override val request: TaskReminderView.Request by lazy {
        (NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            .read(intent, TaskReminderView.Request::class)
            ?: throw NoSuchElementException()) as TaskReminderView.Request
    }

    override fun onCreated() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = this.adapter
        // Subscribing last ensures the recycler already has its layout manager and adapter when
        // the presenter starts pushing data.
        presenter.subscribe(this)
    }
    /**
     * Lazy creation builds the adapter on its first use in onCreated, after the subjects it feeds
     * are initialised.
     */
    private val adapter: TaskReminderAdapter by lazy {
        TaskReminderAdapter(
            itemClickTrigger::onNext,
            { submitTrigger.onNext(Unit) }
        )
    }

    override fun onDestroying() = presenter.unsubscribe(this)

    override fun setLoading(loading: Boolean) = adapter.setLoading(loading)
    override fun displayItems(items: List<TaskReminderView.Item>) = adapter.setItems(items)

    override fun close() = finish()

}
