/*
 * Defines what a calendar screen offers its presenter: user actions arrive as Rx observables,
 * while range, statuses, month and day sit in behavior subjects that hand their latest value to
 * each new subscriber; the presenter answers with a flat item list, a title and navigation
 * enablement.
 */
package com.norbevia.app.domain.presentation.calendar

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.TaskStatus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Locale

interface CalendarView : View {

    companion object {

        const val daysInWeek = 7
    }

    /**
     * Both bounds are nullable, so either end of the range may be absent.
     */
    data class Range(val minDay: CalendarDay?, val maxDay: CalendarDay?)

    data class Statuses(val items: Map<CalendarDay, TaskStatus>)

    /**
     * Weekday headers and month days share one type so displayItems takes them in one list.
     */
    sealed class Item {

        data class WeekDay(val name: String) : Item()

        /**
         * Flags form a list, so one day can carry several at once.
         */
        data class MonthDay(val origin: CalendarDay, val flags: List<Flag>) : Item()
    }

    enum class Flag {

        TODAY,
        SELECTED,
        OUT_OF_MONTH,
        OUT_OF_RANGE,
        STATUS_DONE,
        STATUS_UNDONE,
        STATUS_UNKNOWN
    }

    val currentCalendar: Calendar

    val locale: Locale

    val nextMonthTrigger: Observable<Unit>

    val previousMonthTrigger: Observable<Unit>

    val changeRangeTrigger: BehaviorSubject<Range>

    val changeStatusesTrigger: BehaviorSubject<Statuses>

    val dayClickTrigger: Observable<CalendarDay>

    val changeMonthTrigger: BehaviorSubject<CalendarDay>

    val changeDayTrigger: BehaviorSubject<CalendarDay>

    fun setNextEnabled(enabled: Boolean)

    fun setPreviousEnabled(enabled: Boolean)

    fun displayItems(items: List<Item>)

    fun displayTitle(month: String, year: Int)

    var dayListener: ((CalendarDay) -> Unit)?

    var monthListener: ((CalendarMonth) -> Unit)?
}
