/*
 * Shows a user's progress list in a RecyclerView and acts as the ProgressView for an injected
 * ProgressPresenter. The presenter is subscribed when the view is created and unsubscribed when it
 * is destroyed. In between, the fragment sends the presenter reload, entry-click and share-streak
 * events through subjects, and the presenter calls back into displayItems, openHistory and
 * displayShareContent. Which user is shown comes lazily from the host activity and the fragment
 * arguments.
 */
package com.norbevia.app.presentation.front.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentProgressBinding
import com.norbevia.app.domain.presentation.task.ProgressPresenter
import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.GetStreaksRequest
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.ProgressHistoryActivity
import com.norbevia.app.presentation.front.activity.ProgressListActivity
import com.norbevia.app.presentation.front.adapter.ProgressListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.logic.operation.ShareContent
import com.norbevia.app.presentation.util.extension.getOptionalExtra
import com.norbevia.app.presentation.util.extension.locale
import com.norbevia.app.presentation.util.extension.startActivity
import com.norbevia.app.presentation.util.extension.timezone
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone
import org.koin.android.ext.android.inject

class ProgressFragment : BaseFragment<FragmentProgressBinding>(), ProgressView {

    /**
     * Both values are lazy and use context!!, so the first read must happen while the fragment is
     * attached, and the value read then is kept for the fragment's lifetime.
     */
    override val locale: Locale by lazy { context!!.locale }
    override val timezone: TimeZone by lazy { context!!.timezone }
    /**
     * The getter builds a new Calendar on every read, so each read reflects the current time.
     */
    override val currentCalendar: Calendar get() = Calendar.getInstance()
    override fun getFragmentLayout() = R.layout.fragment_progress

    private val presenter: ProgressPresenter by inject()

    override val reloadTrigger = PublishSubject.create<Unit>()
    /**
     * PublishSubject keeps no click or share request, so a subscriber attached later
     * does not receive an earlier one.
     */
    override val entryClickTrigger = PublishSubject.create<ProgressView.Item.Entry>()
    /**
     * Fed by the adapter's share callback.
     */
    override val shareStreaks = PublishSubject.create<ProgressView.Item.Streak>()

    // The user whose streaks are shown depends on the hosting screen
    override val streaksRequest: GetStreaksRequest by lazy {
        when {
            // The user id comes from MainActivity itself, from a String argument under
            // ProgressListActivity, or otherwise from the clientId of the Coach argument.
            activity is MainActivity -> GetStreaksRequest((activity as MainActivity).userId)
            activity is ProgressListActivity -> GetStreaksRequest(
                arguments.getOptionalExtra<String>()
                    ?: throw NoSuchElementException()
            )
            else -> arguments!!
                .run {
                    // Missing Coach arguments fail with NoSuchElementException on first access.
                    getOptionalExtra<GetProgressRequest.Coach>()
                        ?: throw NoSuchElementException()
                }
                .clientId
                .let { GetStreaksRequest(it) }
        }
    }

    // Client arguments take precedence, otherwise coach arguments are required
    override val request: GetProgressRequest by lazy {
        // If arguments is null, the elvis falls through to arguments!!, which throws
        // NullPointerException rather than NoSuchElementException.
        arguments
            ?.run { getOptionalExtra<GetProgressRequest.Client>() }
            ?: arguments!!
                .run {
                    getOptionalExtra<GetProgressRequest.Coach>()
                        ?: throw NoSuchElementException()
                }
    }

    /**
     * The first access is in onCreated, and the adapter's callbacks push straight into the
     * subjects.
     */
    private val adapter by lazy {
        ProgressListAdapter(
            onClick = entryClickTrigger::onNext,
            onShareStreaks = shareStreaks::onNext
        )
    }

    override fun onCreated() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // Subscribing after the adapter is attached means items the presenter sends at once reach
        // a recycler that can show them.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // A visible fragment reloads on every resume, while a hidden one waits until
        // onHiddenChanged(false).
        onHiddenChanged(isHiddenOrParent)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            reloadTrigger.onNext(Unit)
        }
    }

    override fun displayItems(items: List<ProgressView.Item>) {
        adapter.setItems(items)
    }

    override fun openHistory(request: ProgressList.Item) {
        mContext.apply {
            startActivity<ProgressHistoryActivity>(request, this@ProgressFragment.request)
        }
    }

    override fun displayShareContent(content: ContentToShare) {
        // When the fragment is detached, activity is null and nothing is shared.
        activity?.let { ShareContent(it).share(content) }
    }

}
