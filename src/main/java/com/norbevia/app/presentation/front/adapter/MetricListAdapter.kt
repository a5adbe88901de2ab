/*
 * Renders each Metric as an item_metric row showing its name, the formatted value of its newest
 * entry and how long ago that entry was made. An add button and a row tap report back through
 * callbacks, and stable ids are derived from the metric's id.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.locale
import com.norbevia.app.presentation.util.module.MetricFormatter
import org.ocpsoft.prettytime.PrettyTime
import java.util.Calendar

class MetricListAdapter(
  private val formatter: MetricFormatter,
  private val canAddMetrics: Boolean,
  private val onClick: (Metric) -> Unit,
  private val onAddClick: (Metric) -> Unit
) : ItemsAdapter<Metric>() {

  init {
    setHasStableIds(true)
  }

  /**
   * The stable id is item.id's hashCode widened to Long, so equal ids always map to the same
   * stable id.
   */
  override fun getId(item: Metric): Long {
    return item.id.hashCode().toLong()
  }

  override fun getLayoutId(viewType: Int): Int {
    return R.layout.item_metric
  }

  override fun onBind(view: View, position: Int, item: Metric) {
    // Picks the entry with the latest created; the result is null when entries is empty, which
    // selects the empty-state texts below.
    val entry = item.entries.maxByOrNull { it.created }

    view.findViewById<TextView>(R.id.name).text = item.name
    if (entry == null) {
      view.findViewById<TextView>(R.id.value).setText(R.string.metrics_empty_title)
      view.findViewById<TextView>(R.id.time).setText(R.string.metrics_empty_subtitle)
    } else {
      view.findViewById<TextView>(R.id.value).text = formatter.format(entry.value, item.unit)
      when {
        // Using >= rather than == also labels a created day later than today as today.
        CalendarDay(entry.created) >= CalendarDay.current() -> {
          view.findViewById<TextView>(R.id.time).setText(R.string.calendar_dates_today)
        }
        // The CalendarDay block applies add(DAY_OF_MONTH, -1), giving the day before the current
        // one.
        CalendarDay(entry.created) == CalendarDay { add(Calendar.DAY_OF_MONTH, -1) } -> {
          view.findViewById<TextView>(R.id.time).setText(R.string.calendar_dates_yesterday)
        }
        else -> {
          // For older entries, PrettyTime produces a relative phrase in the view's locale; this
          // local name shadows the MetricFormatter field only inside this branch.
          val formatter = PrettyTime(view.context.locale)
          view.findViewById<TextView>(R.id.time).text = formatter.format(entry.created)
        }
      }
    }

    // INVISIBLE rather than GONE keeps the button's space, so rows keep the same layout whether or
    // not adding is allowed.
    view.findViewById<ImageView>(R.id.buttonAdd).visibility = if (canAddMetrics) {
      View.VISIBLE
    } else {
      View.INVISIBLE
    }
    if (canAddMetrics) {
      view.findViewById<ImageView>(R.id.buttonAdd).setOnClickListener { onAddClick(item) }
    }

    view.setOnClickListener { onClick(item) }
  }

}
