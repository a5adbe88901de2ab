/*
 * Turns a typed value and a chosen day into an add-metric request, enables submit only while that
 * request is valid, and runs the operation when submit is pressed. The value and day triggers are
 * combined into an Optional request held in a behavior subject. That subject drives the
 * submit-enabled flag and supplies the request taken at each submit. After the operation emits,
 * the view is closed. Every subscription is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.filterNotEmpty
import com.norbevia.app.domain.structure.model.toOptional
import com.norbevia.app.domain.structure.request.AddMetricRequest
import kotlin.Unit

class AddMetricPresenter(
        private val addMetricOperation: Operation<AddMetricRequest, Unit>
) : Presenter<AddMetricView>() {

    override fun onSubscribed(view: AddMetricView) {

        // Shared state: it holds the latest Optional so the enable flag and the submit path read
        // the same request.
        val requestSubject = Optional.behaviorSubject<AddMetricRequest>()

        // combineLatest emits only once both triggers have produced a value, then again whenever
        // either one changes.
        view.valueTrigger
                .combineLatest(view.dayTrigger)
                { value, day ->

                    val v = value.toDoubleOrNull()

                    val request = if (v != null) {
                        AddMetricRequest(
                                view.request,
                                day,
                                v,
                                view.originRequest
                        )
                    } else {
                        null
                    }

                    // Wrapping in Optional lets "no valid request" pass through the stream, since
                    // RxJava 2 does not allow null emissions.
                    request.toOptional()

                }
                .subscribe(requestSubject::onNext)
                .disposedBy(view)

        requestSubject
                .map { it.value != null }
                .subscribe(view::setSubmitEnabled)
                .disposedBy(view)

        // Submits made before any request exists, or while it is empty, are dropped. flatMap
        // starts one operation for each submit that gets through.
        view.submitTrigger
                .withLatestFrom(requestSubject, { _, bod -> bod })
                .filterNotEmpty()
                .flatMap {

                    addMetricOperation
                            .invoke(it)
                            .runWith(view, true, true, true)

                }
                .subscribe {
                    // Runs for each emission of the operation, so the screen closes only after the
                    // operation emits.
                    view.close()
                }
                .disposedBy(view)
    }
}
