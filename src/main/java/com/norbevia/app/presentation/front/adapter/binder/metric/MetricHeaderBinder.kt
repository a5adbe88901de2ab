/*
 * Binds the header row of the metric screen, showing the overall change in the metric's unit next
 * to an icon that the formatter picks from that change.
 */
package com.norbevia.app.presentation.front.adapter.binder.metric

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView.Item
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.module.MetricFormatter
import kotlinx.android.synthetic.main.item_metric_header.view.*

class MetricHeaderBinder(
    private val metric: Metric,
    private val formatter: MetricFormatter,
) : BaseAdapterBinder<Item.Header>(Item.Header::class, R.layout.item_metric_header) {

    // Text and icon both come from item.overallChange, so they always match.
    override fun onBind(view: View, position: Int, item: Item.Header) = view.run {
        overallChange.text = formatter.format(item.overallChange, metric.unit)
        overallChangeIcon.setImageDrawable(formatter.getIcon(item.overallChange))
    }
}
