/*
 * Binds one recorded metric value as a row showing its date, its value and its change, each
 * formatted in the metric's unit. The row can be swiped to reveal a delete button. Swipe state is
 * keyed by entry id through one helper, and swiping is locked when deletion is not allowed.
 */
package com.norbevia.app.presentation.front.adapter.binder.metric

import android.content.Context
import android.view.View
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView.Item
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.dateFormatterUTC
import com.norbevia.app.presentation.util.module.MetricFormatter
import kotlinx.android.synthetic.main.item_metric_entry.view.*

class MetricEntryBinder(
    context: Context,
    private val metric: Metric,
    private val formatter: MetricFormatter,
    private val canDelete: Boolean,
    private val onDeleteClick: (Metric.Entry) -> Unit,
) : BaseAdapterBinder<Item.Entry>(Item.Entry::class, R.layout.item_metric_entry) {

    // One helper per binder, shared by all rows, keeps each row's swipe state by entry id.
    private val swipeHelper by lazy { ViewBinderHelper() }
    // Entry dates are formatted in UTC, unlike the chart's axis labels.
    private val dateFormat by context.dateFormatterUTC(R.string.metrics_dateformat)

    override fun onBind(view: View, position: Int, item: Item.Entry) = view.run {
        // When deletion is not allowed, the row is locked so the delete button cannot be revealed.
        if (!canDelete) swipeHelper.lockSwipe(item.origin.id)
        swipeHelper.bind(container, item.origin.id)

        date.text = dateFormat.format(item.origin.created)
        value.text = formatter.format(item.origin.value.toDouble(), metric.unit)
        change.text = formatter.format(item.change, metric.unit)
        changeIcon.setImageDrawable(formatter.getIcon(item.change))

        // The click hands the row's original entry to the caller.
        if (canDelete) buttonDelete.setOnClickListener { onDeleteClick(item.origin) }
    }
}
