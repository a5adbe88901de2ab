/*
 * Renders a metric's recorded values as a line chart inside a list row, with tabs choosing the
 * date range shown. onBind first styles both axes and the chart, then installs one tab listener.
 * Each tab change either shows the empty view, when the selected tab is null, or sets the x-axis
 * bounds to that tab's dates and plots the item's values. X values are epoch milliseconds stored
 * as floats, so the x-axis formatter turns them back into dates, while the left axis formats
 * values in the metric's unit.
 */
package com.norbevia.app.presentation.front.adapter.binder.metric

import android.view.View
import androidx.core.view.isVisible
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView.Item
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.addTabChangedListener
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.getPointsDimension
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.norbevia.app.presentation.util.module.MetricFormatter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlinx.android.synthetic.main.item_metric_chart.view.*
import java.util.Date

class MetricChartBinder(
    private val metric: Metric,
    private val formatter: MetricFormatter,
) : BaseAdapterBinder<Item.Chart>(Item.Chart::class, R.layout.item_metric_chart) {

    override fun onBind(view: View, position: Int, item: Item.Chart) = view.run {
        chart.xAxis.apply {
            this.position = XAxis.XAxisPosition.BOTTOM
            textSize = context.getPointsDimension(R.dimen.text_small)
            setTextColor(context.getResourceColor(R.color.text_secondary))

            valueFormatter = object : ValueFormatter() {

                private val dateFormat by context.dateFormatter(R.string.metrics_chart_dateformat)

                // Labels arrive as float milliseconds; toLong turns them back into a timestamp for
                // Date.
                override fun getAxisLabel(value: Float, axis: AxisBase): String =
                    dateFormat.format(Date(value.toLong()))
            }
        }

        chart.axisLeft.apply {
            textSize = context.getPointsDimension(R.dimen.text_small)
            setTextColor(context.getResourceColor(R.color.text_secondary))

            valueFormatter = object : ValueFormatter() {

                // Y labels use the same formatter and unit as the entry and header rows.
                override fun getAxisLabel(value: Float, axis: AxisBase) =
                    formatter.format(value.toDouble(), metric.unit)
            }
        }

        // With touch off the chart is a static picture; hiding the right axis, legend and
        // description leaves only the bottom and left axes.
        chart.setTouchEnabled(false)
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.setExtraOffsets(
            context.getPointsDimension(R.dimen.margin_4x),
            context.getPointsDimension(R.dimen.margin_4x),
            context.getPointsDimension(R.dimen.margin_4x),
            context.getPointsDimension(R.dimen.margin_4x)
        )

        // Views are recycled, so listeners from earlier binds are removed first; otherwise each
        // tab change would also run listeners that hold older items.
        tabs.clearOnTabSelectedListeners()
        tabs.addTabChangedListener { tab ->
            val selectedTab = item.tabs[tab.position]
            // A null tab means there is no range to show, so the chart is hidden and the empty
            // view takes its place.
            chart.isVisible = selectedTab  != null
            empty.isVisible = selectedTab == null

            if (selectedTab == null) return@addTabChangedListener

            // Forces exactly seven labels, evenly spaced from minimum to maximum inclusive; a
            // six-day range gives one label per day.
            chart.xAxis.setLabelCount(7, true)
            chart.xAxis.labelRotationAngle = -45f
            // The tab's dates bound the axis, so only points inside that range are visible.
            chart.xAxis.axisMinimum = selectedTab.minDate.time.toFloat()
            chart.xAxis.axisMaximum = selectedTab.maxDate.time.toFloat()

            // Every tab maps all of the item's values; tabs differ only in the axis bounds.
            val data = item.values
                .map { entry -> Entry(entry.created.time.toFloat(), entry.value.toFloat()) }

            chart.data = LineData(
                LineDataSet(data, "").apply {
                    this.color = context.getAttributeColor(R.attr.colorPrimary)
                    setDrawCircles(false)
                    setDrawValues(false)
                }
            )

            // Redraws the chart with the new data and bounds.
            chart.invalidate()
        }
    }
}
