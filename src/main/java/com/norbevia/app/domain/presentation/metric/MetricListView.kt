/*
 * Contract the metric list presenter drives: it supplies a request and three trigger streams, and
 * receives the loaded list and navigation calls.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.model.MetricList
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import io.reactivex.Observable

interface MetricListView : View {

    val request: GetMetricListRequest

    val reloadTrigger: Observable<Unit>
    val itemClickTrigger: Observable<Metric>
    /**
     * Emits a Metric, which the presenter passes unchanged to openAddMetric.
     */
    val addClickTrigger: Observable<Metric>

    fun displayList(list: MetricList)

    fun openMetric(request: Metric)
    fun openAddMetric(request: Metric)
}
