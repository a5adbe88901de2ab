/*
 * Drives a month calendar view reactively. On subscription it turns the view's triggers into
 * BehaviorSubjects for the shown month, the selected day, the allowed range and per-day task
 * statuses. Month changes are deduplicated, reported to the month listener and folded into a
 * selection calendar pinned to the first of that month. Any change to selection, day, range or
 * statuses rebuilds the grid through reload, while range and month together toggle the previous
 * and next buttons.
 */
package com.norbevia.app.domain.presentation.calendar

import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.copy
import com.norbevia.app.domain.extension.refresh
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.model.filterNotEmpty
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class CalendarPresenter : Presenter<CalendarView>() {

    override fun onSubscribed(view: CalendarView) {
        val selectionSubject = BehaviorSubject.createDefault(view.currentCalendar)

        val optionalDaySelectionSubject = BehaviorSubject.createDefault(Optional.empty<CalendarDay>())

        val monthSubject = BehaviorSubject.createDefault(CalendarMonth(view.currentCalendar))
        var monthFilterSubject = BehaviorSubject.createDefault(CalendarView.Range(null, null))

        val statusesSubject = BehaviorSubject.createDefault(CalendarView.Statuses(emptyMap()))

        // Day changes always update the selected day, but clicks do so only when a day listener is
        // set. Clicks also move the month below.
        Observable
                .merge(
                    view.changeDayTrigger,
                    view.dayClickTrigger.filter { view.dayListener != null }
                )
                .map { Optional(it) }
                .subscribe { optionalDaySelectionSubject.onNext(it) }
                .disposedBy(view)

        // A clicked day or a month change both jump the month subject to the month containing that
        // value.
        Observable
                .merge (
                    view.dayClickTrigger,
                    view.changeMonthTrigger
                )
                .map { CalendarMonth(it) }
                .subscribe(monthSubject)

        // Next and previous become +1 and -1 and are applied to the latest month. Calendar.add
        // rolls the year, so December plus one gives January of the next year.
        Observable
            .merge(
                view.nextMonthTrigger.map { +1 },
                view.previousMonthTrigger.map { -1 }
            )
            .withLatestFrom(monthSubject)
            .map { (offset, subject) ->
                val calendar = subject.toCalendar()
                calendar.add(Calendar.MONTH, offset)
                CalendarMonth(calendar)
            }
            .subscribe(monthSubject)

        view.changeRangeTrigger
            .subscribe(monthFilterSubject)

        view.changeStatusesTrigger
            .subscribe(statusesSubject)

        optionalDaySelectionSubject
                .filterNotEmpty()
                .subscribe { view.dayListener?.invoke(it) }
                .disposedBy(view)

        monthSubject
                .distinctUntilChanged()
                .subscribe { view.monthListener?.invoke(it) }
                .disposedBy(view)

        // The selection calendar keeps its other fields but moves to day 1 of the new month.
        // Setting day 1 before the month stops a 31st from overflowing into the following month
        // when the target month has 30 days.
        monthSubject
                .distinctUntilChanged()
                .map { it.toCalendar() }
                .withLatestFrom(selectionSubject)
                .map { (calendar, selectionCalendar) ->
                    selectionCalendar.copy {
                        set(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                        set(Calendar.YEAR, calendar.get(Calendar.YEAR))
                    }
                }
                .subscribe(selectionSubject)

        Observables
                .combineLatest(monthFilterSubject, selectionSubject)
                .subscribe {
                    val (monthFilter, calendar) = it
                    // Previous stays enabled only while the minimum day's month is earlier than
                    // the shown month. For example, with the minimum in March, showing April
                    // enables it and showing March disables it. A null bound leaves the button
                    // enabled.
                    view.setPreviousEnabled(if (monthFilter.minDay != null) CalendarMonth(monthFilter.minDay).compareTo(CalendarMonth(calendar)) < 0 else true)
                    view.setNextEnabled(if (monthFilter.maxDay != null) CalendarMonth(monthFilter.maxDay).compareTo(CalendarMonth(calendar)) > 0 else true)
                }
                .disposedBy(view)

        // Observable.just(view) passes the view as a constant, so reload can serve as the
        // combiner. Every subject has a default value, so reload runs once at once and again on
        // each change.
        Observable
            .combineLatest (
                Observable.just(view),
                selectionSubject,
                optionalDaySelectionSubject,
                monthFilterSubject,
                statusesSubject,
                ::reload
            )
            .subscribe()
            .disposedBy(view)
    }

    private fun reload(
        view: CalendarView,
        calendar: Calendar,
        optionalDaySelection: Optional<CalendarDay>,
        range: CalendarView.Range,
        statuses: CalendarView.Statuses) {

        // grid of six weeks, starting on the Monday of the month's first week, whatever day the
        // locale starts its weeks on
        calendar.copy {
            // Moving to Monday within the week of the 1st can step back into the previous month.
            // If the 1st is a Thursday, the grid starts on the Monday before it.
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_MONTH, 1)
            refresh()
            set(Calendar.DAY_OF_WEEK, 2)
        }.also { weekCalendar ->
            val weekDays = mutableListOf<String>()
            val days = mutableListOf<CalendarDay>()
            // 42 cells make six full weeks. Week-day names come only from the first seven cells,
            // so the headers run from Monday to Sunday.
            repeat(42) {
                if (weekDays.size < 7) {
                    weekDays.add(weekCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, view.locale))
                }
                days.add(CalendarDay(weekCalendar))
                weekCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            // The title uses the selection calendar's month and year, not the grid's first cell,
            // which may lie in the previous month.
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, view.locale)
            view.displayTitle(month, calendar.get(Calendar.YEAR))

            // The items are seven WeekDay headers followed by 42 MonthDay cells, 49 in total.
            mutableListOf<CalendarView.Item>().also {
                weekDays.forEach { weekDay -> it += CalendarView.Item.WeekDay(weekDay) }
                days.forEach { day ->
                    it += CalendarView.Item.MonthDay(
                        origin = day,
                        flags = getFlags(day, calendar, optionalDaySelection.value, range, statuses)
                    )
                }
                view.displayItems(it)
            }
        }
    }

    /**
     * Flags are independent, so one day can be both OUT_OF_MONTH and SELECTED. The range bounds
     * are inclusive: a day equal to minDay stays in range. TODAY is checked against the current
     * day on each rebuild.
     */
    private fun getFlags(day: CalendarDay, calendar: Calendar, selection: CalendarDay?, range: CalendarView.Range, statuses: CalendarView.Statuses): List<CalendarView.Flag> {
        return mutableListOf<CalendarView.Flag>().also { flags ->
            if (CalendarMonth(calendar).contains(day).not()) {
                flags += CalendarView.Flag.OUT_OF_MONTH
            }
            if ((range.minDay != null && day < range.minDay) || (range.maxDay != null && day > range.maxDay)) {
                flags += CalendarView.Flag.OUT_OF_RANGE
            }
            if (day == selection) {
                flags += CalendarView.Flag.SELECTED
            }
            if (day == CalendarDay.current()) {
                flags += CalendarView.Flag.TODAY
            }
            // A day with no entry in the statuses map gets no status flag, and a day with an entry
            // gets exactly one.
            statuses.items[day]?.let {
                flags += when (it) {
                    TaskStatus.DONE -> CalendarView.Flag.STATUS_DONE
                    TaskStatus.UNDONE -> CalendarView.Flag.STATUS_UNDONE
                    TaskStatus.UNKNOWN -> CalendarView.Flag.STATUS_UNKNOWN
                }
            }
        }
    }
}
