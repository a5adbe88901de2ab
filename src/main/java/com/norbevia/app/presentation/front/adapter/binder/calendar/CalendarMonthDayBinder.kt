/*
 * Binds one month-grid day cell. It writes the day number and underlines it for today. It then
 * picks a background and a text colour from the item's flags, and either attaches a click handler
 * that hands the day back to the caller or clears the handler. Both colour choices are first-match
 * `when` chains, so the order of the flag checks sets their priority. The chosen colour id decides
 * whether it is resolved as a theme attribute or as a colour resource.
 */
package com.norbevia.app.presentation.front.adapter.binder.calendar

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.setAttributeColor
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.norbevia.app.presentation.util.extension.underline

class CalendarMonthDayBinder(
        private val onClick: (CalendarDay) -> Unit
) : BaseAdapterBinder<CalendarView.Item.MonthDay>(CalendarView.Item.MonthDay::class, R.layout.view_calendar_monthday) {
    override fun onBind(view: View, position: Int, item: CalendarView.Item.MonthDay) {
        view.findViewById<TextView>(R.id.day).text = item.origin.toString()
        view.findViewById<TextView>(R.id.day).underline(item.flags.contains(CalendarView.Flag.TODAY))
        // The two "out" flags are tested first, so an out-of-month or out-of-range day keeps the
        // default background even when it is also SELECTED or has a status. For example, flags
        // {OUT_OF_RANGE, SELECTED} give background_calendar_default.
        val background = when {
            item.flags.contains(CalendarView.Flag.OUT_OF_MONTH) -> R.drawable.background_calendar_default
            item.flags.contains(CalendarView.Flag.OUT_OF_RANGE) -> R.drawable.background_calendar_default
            item.flags.contains(CalendarView.Flag.SELECTED) -> R.drawable.background_calendar_selection
            item.flags.contains(CalendarView.Flag.STATUS_DONE) -> R.drawable.background_calendar_done
            item.flags.contains(CalendarView.Flag.STATUS_UNDONE) -> R.drawable.background_calendar_undone
            item.flags.contains(CalendarView.Flag.STATUS_UNKNOWN) -> R.drawable.background_calendar_unknown
            else -> R.drawable.background_calendar_default
        }
        view.setBackgroundResource(background)

        // Unlike the background, SELECTED plays no part here. A selected day with STATUS_DONE gets
        // background_primary text, and a selected day with no status falls through to
        // text_primary.
        val textColor = when {
            item.flags.contains(CalendarView.Flag.OUT_OF_MONTH) -> R.color.text_tertiary
            item.flags.contains(CalendarView.Flag.OUT_OF_RANGE) -> R.color.text_secondary
            item.flags.contains(CalendarView.Flag.STATUS_DONE) || item.flags.contains(CalendarView.Flag.STATUS_UNKNOWN) -> R.color.background_primary
            item.flags.contains(CalendarView.Flag.STATUS_UNDONE) -> R.attr.colorPrimary
            else -> R.color.text_primary
        }

        // colorPrimary is a theme attribute, the others are color resources
        if (textColor == R.attr.colorPrimary) {
            view.findViewById<TextView>(R.id.day).setAttributeColor(textColor)
        } else {
            view.findViewById<TextView>(R.id.day).setResourceColor(textColor)
        }

        // No listener is set here for out-of-range days, and any listener a recycled view kept
        // from an earlier bind is cleared.
        if (!item.flags.contains(CalendarView.Flag.OUT_OF_RANGE)) {
            view.setOnClickListener { onClick(item.origin) }
        } else {
            view.setOnClickListener(null)
        }
    }
}
