/*
 * Binds a week-day header cell by putting the item's name into the layout's day text view; it sets
 * no click handler or colours.
 */
package com.norbevia.app.presentation.front.adapter.binder.calendar

import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import kotlinx.android.synthetic.main.view_calendar_weekday.view.*

class CalendarWeekDayBinder : BaseAdapterBinder<CalendarView.Item.WeekDay>(CalendarView.Item.WeekDay::class,
        R.layout.view_calendar_weekday) {
    override fun onBind(view: View, position: Int, item: CalendarView.Item.WeekDay) {
        view.day.text = item.name
    }
}
