/*
 * Drives DatesPresenter and CalendarPresenter through recording fake views. The test pushes days,
 * ranges, selections and arrow taps into the views' subjects, then reads back what the presenter
 * set. Range and day triggers are behavior subjects, which keep their latest value for late
 * subscribers; one-off taps use publish subjects. FakeView runs everything on the test thread, so
 * each onNext has finished its effects by the next line. The month tests fix dates in 2024 with a
 * US locale, so weekday names and the grid's edges are fixed.
 */
package com.norbevia.app.domain.presentation.calendar

import com.norbevia.app.domain.presentation.FakeView
import com.norbevia.app.domain.presentation.calendar.CalendarView.Flag
import com.norbevia.app.domain.presentation.calendar.DatesView.Item.Name
import com.norbevia.app.domain.presentation.calendar.DatesView.Selection
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The days strip (previous, current and next day) and the month grid of the calendar.
 */
class DaysAndMonthTest {

    /**
     * Records what the presenter shows: the three strip items, and the day and range the calendar
     * dialog was opened with.
     */
    private class Dates : FakeView(), DatesView {
        override var dayListener: ((CalendarDay) -> Unit)? = null
        override val changeRangeTrigger = BehaviorSubject.create<CalendarView.Range>()
        override val changeDayTrigger = BehaviorSubject.create<CalendarDay>()
        /**
         * Uses the default zone, as day(offset) uses the local clock, so both agree on which day
         * is today.
         */
        override val timezone: TimeZone = TimeZone.getDefault()
        override val selectionTrigger = PublishSubject.create<Selection>()
        var items = listOf<DatesView.Item?>()
        var dialog: Pair<CalendarDay, CalendarView.Range>? = null
        override fun openDialog(selection: CalendarDay, range: CalendarView.Range) { dialog = selection to range }
        override fun setItems(previous: DatesView.Item?, current: DatesView.Item?, next: DatesView.Item?) { items = listOf(previous, current, next) }
    }

    /**
     * now is cloned on each read, so the presenter cannot move the test's fixed date.
     */
    private class Month(private val now: Calendar) : FakeView(), CalendarView {
        override val currentCalendar get() = now.clone() as Calendar
        override val locale: Locale = Locale.US
        override val nextMonthTrigger = PublishSubject.create<Unit>()
        override val previousMonthTrigger = PublishSubject.create<Unit>()
        override val changeRangeTrigger = BehaviorSubject.create<CalendarView.Range>()
        override val changeStatusesTrigger = BehaviorSubject.create<CalendarView.Statuses>()
        override val dayClickTrigger = PublishSubject.create<CalendarDay>()
        override val changeMonthTrigger = BehaviorSubject.create<CalendarDay>()
        override val changeDayTrigger = BehaviorSubject.create<CalendarDay>()
        override var dayListener: ((CalendarDay) -> Unit)? = null
        override var monthListener: ((CalendarMonth) -> Unit)? = null
        var next = true
        var previous = true
        var title = ""
        var days = listOf<CalendarView.Item.MonthDay>()
        var weekDays = listOf<String>()
        override fun setNextEnabled(enabled: Boolean) { next = enabled }
        override fun setPreviousEnabled(enabled: Boolean) { previous = enabled }
        override fun displayTitle(month: String, year: Int) { title = "$month $year" }
        /**
         * Splits the mixed item list into weekday headers and day cells.
         */
        override fun displayItems(items: List<CalendarView.Item>) {
            weekDays = items.filterIsInstance<CalendarView.Item.WeekDay>().map { it.name }
            days = items.filterIsInstance<CalendarView.Item.MonthDay>()
        }
    }

    /**
     * The block calls add on a Calendar to shift it by offset days, so day(-1) is yesterday and
     * day(2) is two days ahead.
     */
    private fun day(offset: Int) = CalendarDay { add(Calendar.DATE, offset) }

    /**
     * month is zero-based, so +1 prints December as 12, giving "31/12 DAY".
     */
    private fun DatesView.Item?.show() = this?.let { "${it.day.day}/${it.day.month + 1} ${it.name}" }

    @Test
    fun `the strip names days from today first, then from the chosen day, across a year end`() {
        val view = Dates()
        DatesPresenter().subscribe(view)
        // Before any day is chosen, the strip shows yesterday, today and tomorrow by those names.
        assertEquals(listOf(Name.YESTERDAY, Name.TODAY, Name.TOMORROW), view.items.map { it?.name })
        assertEquals(listOf(day(-1), day(0), day(1)), view.items.map { it?.day })

        // Two days ahead, the day before is tomorrow and keeps that name, while the chosen day
        // becomes DAY and the day after becomes NEXT.
        view.changeDayTrigger.onNext(day(2))
        assertEquals(listOf(Name.TOMORROW, Name.DAY, Name.NEXT), view.items.map { it?.name })

        // 31 December 2030 is given with month 11; the day after falls in 2031.
        view.changeDayTrigger.onNext(CalendarDay(31, 11, 2030))
        assertEquals(listOf("30/12 PREVIOUS", "31/12 DAY", "1/1 NEXT"), view.items.map { it.show() })
        // The next day rolls over to 1 January 2031, which has month 0.
        assertEquals(CalendarDay(1, 0, 2031), view.items[2]?.day)
    }

    @Test
    fun `the strip steps a day at a time, blanks days out of range and opens the calendar on the middle`() {
        val view = Dates()
        val picked = mutableListOf<CalendarDay>()
        view.dayListener = { picked += it }
        DatesPresenter().subscribe(view)
        val range = CalendarView.Range(day(-1), day(0))
        view.changeRangeTrigger.onNext(range)

        // Stepping back to yesterday blanks the day before, which lies outside the range.
        view.selectionTrigger.onNext(Selection.PREVIOUS)
        assertEquals(listOf(null, Name.YESTERDAY, Name.TODAY), view.items.map { it?.name })
        // Tapping the middle opens the dialog on the current day with the active range.
        view.selectionTrigger.onNext(Selection.CURRENT)
        assertEquals(day(-1) to range, view.dialog)
        view.selectionTrigger.onNext(Selection.NEXT)
        view.selectionTrigger.onNext(Selection.NEXT)
        // After two steps forward the current day is tomorrow, beyond the range. It and the day
        // after show blank, although the listener still receives it.
        assertEquals(listOf(Name.TODAY, null, null), view.items.map { it?.name })
        // Starts with today, reported before any step, then adds one entry per step, including the
        // out-of-range tomorrow.
        assertEquals(listOf(day(0), day(-1), day(0), day(1)), picked)
    }

    @Test
    fun `the month grid starts on the Monday of the first week, even for a month that starts on a Sunday`() {
        // 15 September 2024; 1 September 2024 is a Sunday.
        val view = Month(Calendar.getInstance(Locale.US).apply { set(2024, Calendar.SEPTEMBER, 15) })
        CalendarPresenter().subscribe(view)

        assertEquals("September 2024", view.title)
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), view.weekDays)
        // Six full weeks of seven days.
        assertEquals(42, view.days.size)
        // The week holding 1 September runs from Monday 26 August to Sunday 1 September, so 1
        // September is at index 6.
        assertEquals(CalendarDay(26, Calendar.AUGUST, 2024), view.days.first().origin)
        assertEquals(CalendarDay(1, Calendar.SEPTEMBER, 2024), view.days[6].origin)
        // 6 August days plus 30 September days leave 6 more cells, ending on 6 October.
        assertEquals(CalendarDay(6, Calendar.OCTOBER, 2024), view.days.last().origin)
        // Six August days before the month and six October days after it are flagged as outside
        // the month.
        assertEquals(6 + 6, view.days.count { Flag.OUT_OF_MONTH in it.flags })
    }

    @Test
    fun `the month arrows cross the year end and stop at the range`() {
        val view = Month(Calendar.getInstance(Locale.US).apply { set(2024, Calendar.DECEMBER, 15) })
        val months = mutableListOf<CalendarMonth>()
        view.monthListener = { months += it }
        CalendarPresenter().subscribe(view)
        view.changeRangeTrigger.onNext(CalendarView.Range(CalendarDay(20, Calendar.NOVEMBER, 2024), CalendarDay(10, Calendar.JANUARY, 2025)))
        // Both arrows are enabled because the range reaches into the months on either side of
        // December.
        assertTrue(view.previous && view.next)

        // One step forward crosses into January 2025, the range's last month, so the next arrow
        // turns off.
        view.nextMonthTrigger.onNext(Unit)
        assertEquals("January 2025", view.title)
        assertTrue(view.previous)
        assertFalse(view.next)
        // December is reported before the step and January after it.
        assertEquals(listOf(CalendarMonth(Calendar.DECEMBER, 2024), CalendarMonth(Calendar.JANUARY, 2025)), months)
        val outOfRange = view.days.filter { Flag.OUT_OF_RANGE in it.flags }.map { it.origin }
        // 11 January is the first day past the range's end, so it is the first out-of-range cell,
        // while 10 January itself stays in range. The late December cells that open the grid are
        // inside the range.
        assertEquals(CalendarDay(11, Calendar.JANUARY, 2025), outOfRange.first())
        assertFalse(CalendarDay(10, Calendar.JANUARY, 2025) in outOfRange)

        // Two steps back reach November 2024, the range's first month, so the previous arrow turns
        // off.
        view.previousMonthTrigger.onNext(Unit)
        view.previousMonthTrigger.onNext(Unit)
        assertEquals("November 2024", view.title)
        assertFalse(view.previous)
    }
}
