package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.toOptional
import com.norbevia.app.domain.structure.request.ReportPostRequest

import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

/**
 * @class ReportPostPresenter
 * Report post presenter to render required data for the report post screen
 */
class ReportPostPresenter(val reportPostOperation: Operation<ReportPostRequest, Unit>) :
    Presenter<ReportPostView>() {

    /**
     * To setup the presenter on being subscribed successfully
     *
     * @param view an instance of {@link ReportPostView} to be subscribed to the presenter
     */
    override fun onSubscribed(view: ReportPostView) {

        val requestSubject = Optional.behaviorSubject<String>()

        subscribeToReportPost(view, requestSubject)

        // withLatestFrom drops report taps until requestSubject holds a value, and input.value!!
        // throws if that value is empty.
        val reportPostFlow = view.reportTrigger
            .withLatestFrom(
                requestSubject,
                BiFunction<Post, Optional<String>, ReportPostRequest> { post, input ->
                    ReportPostRequest(post.id, input.value!!)
                }
            )
            .flatMap { request ->
                view.setLoading(true)

                // runWith tracks the call on the view's indicator, while setLoading(true) above is a
                // separate call on the view.
                reportPostOperation(request)
                    .runWith(view, true, true, true)
                    .map {
                        // These run only when the operation emits a value; a failing request does
                        // not reach them, so the view stays open.
                        view.setLoading(false)
                        view.close()
                    }
            }
            .subscribe()

        // The whole flow is disposed together with the view.
        reportPostFlow.disposedBy(view)
    }

    private fun subscribeToReportPost(
        view: ReportPostView,
        requestSubject: BehaviorSubject<Optional<String>>
    ) {
        // Each search text change replaces the current report input kept in requestSubject.
        view.searchValueTrigger
            .map { it.toOptional() }
            .subscribe(requestSubject::onNext)
            .disposedBy(view)

        // The report button is enabled only while the input is neither null nor blank.
        requestSubject
            .map { it.value.isNullOrBlank().not() }
            .subscribe(view::setReportState)
            .disposedBy(view)
    }
}
