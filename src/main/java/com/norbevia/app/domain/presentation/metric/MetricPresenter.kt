/*
 * Turns a metric and its entries into display items for a MetricView, and handles reloading,
 * adding and deleting entries. Each subscription creates a BehaviorSubject that holds the current
 * Metric. Reloads push fetched metrics into it, every emission is mapped through metricToItems and
 * displayed, and delete clicks read its latest value. Deletion is optimistic: the entry is removed
 * from the subject first and restored if the delete operation fails. The items are a chart, a
 * header with the change across all entries, and one row per entry with its change from the
 * previous entry.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.DeleteMetricRequest
import com.norbevia.app.domain.structure.request.GetMetricRequest

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar

class MetricPresenter(
    private val getMetricOperation: Operation<GetMetricRequest, Metric>,
    private val deleteMetricOperation: Operation<DeleteMetricRequest, Unit>
) : Presenter<MetricView>() {

    override fun onSubscribed(view: MetricView) {
        val request = GetMetricRequest(view.request, view.originRequest)
        val metricSubject = BehaviorSubject.create<Metric>()
        metricSubject.map(::metricToItems).subscribe(view::displayItems).disposedBy(view)
        view.reloadTrigger
            .flatMap { getMetricOperation(request).runWith(view, true, true, true) }
            .subscribe(metricSubject::onNext)
            .disposedBy(view)
        view.addClickTrigger
            .map { view.request }
            .subscribe(view::openAddMetric)
            .disposedBy(view)
        // withLatestFrom drops clicks that arrive before the subject holds any metric, so a
        // deletion only happens after a load has finished.
        view.deleteClickTrigger
            .withLatestFrom(metricSubject, BiFunction { source, metric ->
                DeleteMetricRequest(metric, source, view.originRequest)
            })
            .flatMap { deleteMetric(view, it, metricSubject) }
            .subscribe()
            .disposedBy(view)
    }

    /**
     * Removes the entry from the shown metric at once and then runs the delete operation. On
     * failure it puts the entry back into whatever metric the subject holds at that moment.
     */
    private fun deleteMetric(
        view: MetricView,
        request: DeleteMetricRequest,
        subject: BehaviorSubject<Metric>
    ): Observable<Unit> {
        // Destructuring takes the first two components, the metric and the entry to delete, in the
        // same order the delete click builds them.
        val (metric, source) = request
        val entryIndex = metric.entries.indexOf(source)
        // indexOf returns -1 when the entry is absent, meaning an earlier click already
        // removed it, so there is nothing left to delete.
        if (entryIndex < 0) {
            return Observable.empty()
        }
        val entries = metric.entries.toMutableList()
        entries.removeAt(entryIndex)
        // The view gets the trimmed copy through the subject before the delete operation runs.
        subject.onNext(metric.copy(entries = entries))
        return deleteMetricOperation(request)
            .threadWith(view)
            .doOnError {
                // Put the removed entry back when the deletion fails
                subject.value?.let { value ->
                    val list = value.entries.toMutableList()
                    // A reload may have replaced the metric with one that has fewer entries.
                    // add(index, element) accepts at most list.size, so a larger saved index falls
                    // back to appending.
                    if (entryIndex > list.size) {
                        list.add(source)
                    } else {
                        list.add(entryIndex, source)
                    }
                    subject.onNext(value.copy(entries = list))
                }
            }
            .handleWith(view)
    }

    private fun metricToItems(metric: Metric): List<MetricView.Item> {
        val items = mutableListOf<MetricView.Item>()
        // The chart and the header both receive this reversed order, and the header compares its
        // first entry against its last.
        val entries = metric.entries.reversed()
        items.add(entriesToChart(entries))
        if (entries.isEmpty()) {
            items.add(MetricView.Item.Header(MetricView.Change.Neutral))
            items.add(MetricView.Item.Empty)
        } else {
            items.add(entriesToHeader(entries))
            items.addAll(entriesToItems(entries))
        }
        return items
    }

    /**
     * Tab keys 0 to 3 span the last seven days, one month, three months, and everything back to
     * the earliest entry. Each range ends at the latest entry.
     */
    private fun entriesToChart(entries: List<Metric.Entry>) =
        MetricView.Item.Chart(mapOf(
            0 to createChartTab(entries) {
                it.apply { add(Calendar.DAY_OF_MONTH, -6) }
            },
            1 to createChartTab(entries) {
                it.apply { add(Calendar.MONTH, -1) }
            },
            2 to createChartTab(entries) {
                it.apply { add(Calendar.MONTH, -3) }
            },
            3 to createChartTab(entries) {
                // This tab ignores the calendar it is passed and starts at the oldest entry's
                // date.
                Calendar.getInstance().apply {
                    entries.map { entry -> entry.created }.min()?.let {
                        time = it
                    }
                }
            }
        ), entries)

    private fun createChartTab(entries: List<Metric.Entry>, modifier: (calendar: Calendar) -> Calendar): MetricView.Item.Chart.Tab? {
        // A range needs two points, so with zero or one entry every tab is null.
        if (entries.size < 2) {
            return null
        }
        val to = entries.map { it.created }.max()!!
        val calendar = Calendar.getInstance().apply {
            time = to
        }
        val from = modifier(calendar).time
        return MetricView.Item.Chart.Tab(from, to)
    }

    private fun entriesToHeader(entries: List<Metric.Entry>): MetricView.Item.Header {
        val firstValue = entries.first().value
        val lastValue = entries.last().value
        // For example, a first value of 80 and a last value of 75 give Decreasing(5).
        return MetricView.Item.Header(valuesToChange(firstValue, lastValue))
    }

    private fun entriesToItems(entries: List<Metric.Entry>): List<MetricView.Item> {
        var previous: Double? = null
        // Sorting oldest first lets each entry compare with the one before it. For values 70, 72
        // and 71 the changes are Neutral, Increasing(2) and Decreasing(1), and the final reverse
        // lists the newest entry first.
        return entries.sortedBy { it.created }.map {
            val change = previous?.let { value -> valuesToChange(value, it.value) } ?: MetricView.Change.Neutral
            val item = MetricView.Item.Entry(it, change)
            previous = item.origin.value
            item
        }.reversed()
    }

    /**
     * The amount is always the positive size of the difference, and the type gives the direction.
     * Equal values give Neutral.
     */
    private fun valuesToChange(firstValue: Double, lastValue: Double) =
        when {
            lastValue > firstValue -> MetricView.Change.Increasing(lastValue - firstValue)
            lastValue < firstValue -> MetricView.Change.Decreasing(firstValue - lastValue)
            else -> MetricView.Change.Neutral
        }
}
