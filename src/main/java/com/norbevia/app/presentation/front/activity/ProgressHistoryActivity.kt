/*
 * Shows one progress item's history on a calendar, acting as the ProgressHistoryView for a
 * ProgressHistoryPresenter. The item and its originating GetProgressRequest are read lazily from
 * the launching intent through a ParametersSerializer resolved from the application's Koin
 * registry. The presenter is subscribed in onCreated and unsubscribed in onDestroying, and while
 * subscribed it can read request, originRequest and calendar and set the toolbar text through
 * displayTitle.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityProgresshistoryBinding
import com.norbevia.app.domain.presentation.task.ProgressHistoryPresenter
import com.norbevia.app.domain.presentation.task.ProgressHistoryView
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.view.CalendarView
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

class ProgressHistoryActivity : BaseActivity<ActivityProgresshistoryBinding>(), ProgressHistoryView {
    /**
     * Read only on first access; if the intent has no ProgressList.Item, this throws
     * NoSuchElementException, so callers must start this activity with one.
     */
    override val request : ProgressList.Item by lazy {
        NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, ProgressList.Item::class) ?: throw NoSuchElementException()
    }
    /**
     * Same lookup as request, but for the GetProgressRequest; it also throws if that value is
     * missing.
     */
    override val originRequest : GetProgressRequest by lazy {
        NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, GetProgressRequest::class) ?: throw NoSuchElementException()
    }

    override val calendar: CalendarView by lazy { binding.historyCalendar }

    private val presenter : ProgressHistoryPresenter by inject()

    override val activityLayout = R.layout.activity_progresshistory

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        // Subscribing here hands the presenter this view, which can then read request and
        // originRequest.
        presenter.subscribe(this)
    }

    /**
     * Ends the subscription made in onCreated.
     */
    override fun onDestroying() { presenter.unsubscribe(this) }

    override fun displayTitle(title: String) {
        binding.toolbarTitle.text = title
    }
}
