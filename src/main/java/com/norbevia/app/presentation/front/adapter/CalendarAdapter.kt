/*
 * Adapter for calendar items that leaves all binding to the two binders it passes to
 * BinderAdapter.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.adapter.binder.calendar.CalendarMonthDayBinder
import com.norbevia.app.presentation.front.adapter.binder.calendar.CalendarWeekDayBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

/**
 * Only the month-day binder receives the click callback, and the week-day binder is built without
 * one.
 */
class CalendarAdapter(
    onClick: (CalendarDay) -> Unit
) : BinderAdapter<CalendarView.Item>(
    CalendarWeekDayBinder(),
    CalendarMonthDayBinder(onClick)
)
