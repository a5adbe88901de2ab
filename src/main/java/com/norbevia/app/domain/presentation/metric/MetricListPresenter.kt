/*
 * Wires a metric list screen to its loading operation: each reload signal runs the operation with
 * the view's current request and displays the result, while item and add clicks go straight to the
 * view's navigation methods.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.MetricList
import com.norbevia.app.domain.structure.request.GetMetricListRequest

class MetricListPresenter(
    private val getMetricListOperation: Operation<GetMetricListRequest, MetricList>,
) : Presenter<MetricListView>() {

    override fun onSubscribed(view: MetricListView) {
        view.reloadTrigger
            .flatMap {
                // flatMap keeps earlier loads running, so overlapping reloads may each deliver a
                // list.
                getMetricListOperation.invoke(view.request).runWith(view, true, true, true)
            }
            .subscribe(view::displayList).disposedBy(view)

        view.itemClickTrigger
            .subscribe(view::openMetric).disposedBy(view)

        view.addClickTrigger
            .subscribe(view::openAddMetric).disposedBy(view)
    }
}
