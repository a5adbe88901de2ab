/*
 * Screen for reporting a post, acting as the ReportPostView for a ReportPostPresenter. The post is
 * read lazily from the launching intent. Text typed into postText reaches the presenter as
 * searchValueTrigger, and the report button pushes the post into reportTrigger. The presenter
 * answers through setReportState and close.
 */
package com.norbevia.app.presentation.front.activity

import android.graphics.Typeface
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityReportPostBinding
import com.norbevia.app.domain.presentation.communities.ReportPostPresenter
import com.norbevia.app.domain.presentation.communities.ReportPostView
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.textChangesString
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ReportPostActivity : BaseActivity<ActivityReportPostBinding>(), ReportPostView {
    /**
     * Nullable, so a missing Post in the intent gives null here instead of an exception.
     */
    override val post : Post? by lazy {
        NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, Post::class)
    }

    /**
     * Lazy, so the text-change stream on postText is only built when the presenter first reads it.
     */
    override val searchValueTrigger: Observable<String> by lazy { binding.postText.textChangesString() }
    /**
     * A BehaviorSubject passes its latest value to each new subscriber, so a report sent before
     * the presenter subscribes is not lost.
     */
    override val reportTrigger: BehaviorSubject<Post> = BehaviorSubject.create()

    override val activityLayout: Int = R.layout.activity_report_post

    private val presenter : ReportPostPresenter by inject()

    override fun onCreated() {
        binding.postText.requestFocus()
        binding.message.text = getText(R.string.report_post_message)
        binding.message.typeface = Typeface.DEFAULT_BOLD
        binding.report.setOnClickListener { reportTrigger.onNext(post!!) }
        binding.toolbarBack.setOnClickListener { close() }
        // Presenter is subscribed last so every trigger and the binding are ready.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    /**
     * Lets the presenter turn the report button on or off, for example in response to the typed
     * text.
     */
    override fun setReportState(state: Boolean) {
        binding.report.isEnabled = state
    }

    /**
     * Calling finish() ends this screen; the toolbar back button takes the same path.
     */
    override fun close() {
        finish()
    }
}
