/*
 * Holds the selected day in a BehaviorSubject that starts at the current moment and drives the
 * view from it. Each new day goes to the day listener and is rebuilt into previous, selected and
 * next items checked against the latest range. Day changes and previous or next selections feed
 * back into the subject, while a current selection opens a dialog.
 */
package com.norbevia.app.domain.presentation.calendar

import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.copy
import com.norbevia.app.domain.extension.getDaysDifference
import com.norbevia.app.domain.presentation.calendar.DatesView.Item
import com.norbevia.app.domain.presentation.calendar.DatesView.Selection
import com.norbevia.app.domain.structure.model.CalendarDay
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class DatesPresenter: Presenter<DatesView>() {

    /**
     * Day-change input sets the view's date, in the view's timezone, on a copy of the latest
     * calendar and pushes it into the day subject, which refreshes the listener and items.
     */
    override fun onSubscribed(view: DatesView) {
        val daySubject = BehaviorSubject.createDefault(Calendar.getInstance())

        // Day.
        daySubject.map { day -> CalendarDay(day) }
                .subscribe { day -> view.dayListener?.invoke(day) }
                .also { disposable -> disposable.disposedBy(view) }

        // Items.
        val rangeSubject = view.changeRangeTrigger.startWith(CalendarView.Range(null, null))
        // The range starts with both bounds null, so the first day gets items before any range
        // arrives; items are rebuilt only when the day changes.
        daySubject.withLatestFrom(rangeSubject)
                .subscribe { (day, range) ->
                    val previousDay = day.copy { add(Calendar.DATE, -1) }
                    val previousItem = previousDay.toItem(day, range)
                    val currentItem = day.toItem(day, range)
                    val nextDay = day.copy { add(Calendar.DATE, 1) }
                    val nextItem = nextDay.toItem(day, range)
                    view.setItems(previousItem, currentItem, nextItem)
                }
                .also { disposable -> disposable.disposedBy(view) }

        // Day change.
        view.changeDayTrigger
                .withLatestFrom(daySubject, BiFunction { day, calendar -> calendar.copy { time = day.toDate(view.timezone) } })
                .subscribe(daySubject)

        // Selection trigger.
        view.selectionTrigger.withLatestFrom(daySubject, view.changeRangeTrigger)
                .subscribe { (selection, day, range) ->
                    when (selection) {
                        Selection.PREVIOUS -> daySubject.onNext(day.copy { add(Calendar.DATE, -1) })
                        Selection.CURRENT -> view.openDialog(CalendarDay(day), range)
                        Selection.NEXT -> daySubject.onNext(day.copy { add(Calendar.DATE, 1) })
                    }
                }
                .also { disposable -> disposable.disposedBy(view) }
    }

    // EXTENSION

    private fun Calendar.toItem(day: Calendar, range: CalendarView.Range): Item? {
        // Check that day fits in range.
        val calendarDay = CalendarDay(this)
        // Bounds are inclusive and a null bound leaves that side open; an out-of-range day gives
        // null, so neighbours may be null.
        if ((range.minDay != null && calendarDay < range.minDay) || (range.maxDay != null && calendarDay > range.maxDay)) return null
        // Display a proper name of the day.
        val today = Calendar.getInstance()
        // Names based on today come first: with today selected, the previous item takes today's
        // offset name, not PREVIOUS; with a day three days out, its neighbours fall through to
        // PREVIOUS and NEXT.
        val name = when {
            getDaysDifference(today) == -1 -> Item.Name.YESTERDAY
            getDaysDifference(today) == 0 -> Item.Name.TODAY
            getDaysDifference(today) == 1 -> Item.Name.TOMORROW
            getDaysDifference(day) == -1 -> Item.Name.PREVIOUS
            getDaysDifference(day) == 1 -> Item.Name.NEXT
            else -> Item.Name.DAY
        }
        return Item(calendarDay, name)
    }
}
