/*
 * Contract for a single metric screen: it exposes the metric, the list request it came from, and
 * reload, add and delete streams, and receives one flat list of display items. Items can be a
 * header, a chart, per-entry rows or an empty marker.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import io.reactivex.Observable
import java.util.Date

interface MetricView : View {

    val request: Metric
    val originRequest: GetMetricListRequest

    val reloadTrigger: Observable<Unit>
    val addClickTrigger: Observable<Unit>
    val deleteClickTrigger: Observable<Metric.Entry>

    fun displayItems(items: List<Item>)

    fun openAddMetric(request: Metric)

    sealed class Item {
        data class Header(val overallChange: Change) : Item()
        data class Chart(
            val tabs: Map<Int, Tab?>,
            val values: List<Metric.Entry>,
        ) : Item() {
            data class Tab(
                val minDate: Date,
                val maxDate: Date,
            )
        }

        data class Entry(
            val origin: Metric.Entry,
            val change: Change,
        ) : Item()

        object Empty : Item()
    }

    sealed class Change {
        /**
         * Increasing and Decreasing each hold a Double, while Neutral holds none.
         */
        data class Increasing(val value: Double) : Change()
        data class Decreasing(val value: Double) : Change()
        object Neutral : Change()
    }
}
