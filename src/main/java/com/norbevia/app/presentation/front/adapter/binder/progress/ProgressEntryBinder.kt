/*
 * Binds one progress entry row with its icon, title, month, an optional strip of last-week day
 * cells and a completion bar, and passes taps to the onClick callback given to the constructor.
 * onBind fills the row and hands the day list to displayLastWeek, which rebuilds the strip from
 * scratch by inflating one item_progress_day view per day.
 */
package com.norbevia.app.presentation.front.adapter.binder.progress

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.locale
import com.norbevia.app.presentation.util.extension.setAttributeColor
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou

import java.util.Calendar

import kotlinx.android.synthetic.main.item_progress_day.view.*
import kotlinx.android.synthetic.main.item_progress_entry.view.*

class ProgressEntryBinder(
    private val onClick: (ProgressView.Item.Entry) -> Unit
) : BaseAdapterBinder<ProgressView.Item.Entry>(
    itemClass = ProgressView.Item.Entry::class,
    layoutId = R.layout.item_progress_entry
) {
    override fun onBind(view: View, position: Int, item: ProgressView.Item.Entry) {
        // The icon is loaded from iconUrl into the icon view, and a null iconUrl is passed on as a
        // null Uri.
        GlideToVectorYou
            .init()
            .with(view.context)
            .load(item.data.iconUrl?.let(Uri::parse), view.icon)

        view.title.text = item.data.title
        view.month.text = item.month
        // When lastWeek is null the strip is only hidden, and any day views it already holds stay
        // in it unseen.
        view.lastWeek.visibility = if (item.lastWeek != null) View.VISIBLE else View.GONE
        // The value is copied into a local so that the null check smart-casts it to a non-null
        // list.
        val lastWeek = item.lastWeek
        if (lastWeek != null) {
            displayLastWeek(lastWeek, view.lastWeekDays)
        }

        // progress destructures into completed count first and total count second. Both numbers
        // are formatted into the counter text.
        val (taskCompletions, taskAllCompletions) = item.data.progress
        view.counter.text =
            view.context.getString(R.string.progress_counter, taskCompletions, taskAllCompletions)

        val barFilled = view.barFilled
        (barFilled.layoutParams as LinearLayout.LayoutParams).apply {
            // The filled and empty parts split their space by weight. For example, 3 done out of
            // 10 gives weights 3 and 7, a 30 to 70 split.
            weight = taskCompletions.toFloat()
            // The changed params are assigned back to the view so the new weight takes effect.
            barFilled.layoutParams = this
        }
        val barEmpty = view.barEmpty
        (barEmpty.layoutParams as LinearLayout.LayoutParams).apply {
            weight = (taskAllCompletions - taskCompletions).toFloat()
            barEmpty.layoutParams = this
        }

        view.setOnClickListener {
            onClick(item)
        }
    }

    private fun displayLastWeek(days: List<ProgressView.Item.EntryDay>, viewGroup: ViewGroup) {
        // Old day views are removed first, so rebinding a recycled row does not stack a second set
        // of days.
        viewGroup.removeAllViews()
        val dayItems = days.map { it to LayoutInflater.from(viewGroup.context).inflate(R.layout.item_progress_day, viewGroup, false) }
        dayItems.forEach { (dayData, dayView) ->
            dayView.dayName.text = if (dayData.day == CalendarDay.current()) {
                dayView.context.getString(R.string.progress_today)
            } else {
                // Every other day shows its short weekday name in the context's locale.
                dayData.day.toCalendar().getDisplayName(
                    Calendar.DAY_OF_WEEK,
                    Calendar.SHORT,
                    dayView.context.locale
                )
            }

            dayView.dayIcon.setImageResource(
                when (dayData.status) {
                    null -> R.drawable.icon_task_empty
                    TaskStatus.DONE -> R.drawable.icon_task_done
                    TaskStatus.UNDONE -> R.drawable.icon_task_undone
                    TaskStatus.UNKNOWN -> R.drawable.icon_task_unknown
                }
            )

            // Only DONE and UNDONE get the theme's primary colour. UNKNOWN and null get the
            // tertiary background colour.
            if (dayData.status == TaskStatus.DONE ||
                dayData.status == TaskStatus.UNDONE
            ) {
                dayView.dayIcon.setAttributeColor(R.attr.colorPrimary)
            } else {
                dayView.dayIcon.setResourceColor(R.color.background_tertiary)
            }
            viewGroup.addView(dayView)
        }
    }
}
