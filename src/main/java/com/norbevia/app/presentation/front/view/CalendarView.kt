/*
 * A month calendar widget that lays its days out in a grid and connects user input to an injected
 * CalendarPresenter. It exposes Rx triggers for day taps, month navigation and day, month, range
 * and status changes. The presenter is attached in onCreated, after the grid and adapter are in
 * place, and detached in onDestroying. The presenter-facing methods displayTitle, displayItems and
 * the two enable setters update the widgets. Day taps go from the adapter straight into
 * dayClickTrigger.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ViewCalendarBinding
import com.norbevia.app.domain.presentation.calendar.CalendarPresenter
import com.norbevia.app.domain.presentation.calendar.CalendarView as CalendarContract
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.presentation.front.adapter.CalendarAdapter
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.util.extension.locale
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Locale
import org.koin.standalone.inject

class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ViewCalendarBinding>(context, attrs, defStyleAttr), CalendarContract {

    /**
     * Resolved from Koin on first access, which is the subscribe call in onCreated.
     */
    private val presenter: CalendarPresenter by inject()

    override var dayListener: ((CalendarDay) -> Unit)? = null
    override var monthListener: ((CalendarMonth) -> Unit)? = null
    private var currentMonth: CalendarMonth? = null
    private var minDay: CalendarDay? = null
    private var maxDay: CalendarDay? = null

    override val layoutId = R.layout.view_calendar
    override val locale: Locale by lazy { context.locale }
    /**
     * A BehaviorSubject replays the latest tapped day to any subscriber that attaches later.
     */
    override val dayClickTrigger = BehaviorSubject.create<CalendarDay>()
    /**
     * Lazy, so the click stream is built from the binding only on first read; the previous-month
     * trigger works the same way.
     */
    override val nextMonthTrigger: Observable<Unit> by lazy { viewBinding.calendarNext.clicks() }
    override val previousMonthTrigger: Observable<Unit> by lazy { viewBinding.calendarPrevious.clicks() }

    override val changeDayTrigger = BehaviorSubject.create<CalendarDay>()
    override val changeMonthTrigger = BehaviorSubject.create<CalendarDay>()
    override val changeRangeTrigger = BehaviorSubject.create<CalendarContract.Range>()
    override val changeStatusesTrigger = BehaviorSubject.create<CalendarContract.Statuses>()

    /**
     * Each day tap reported by the adapter is pushed into dayClickTrigger through onNext.
     */
    private val adapter: CalendarAdapter by lazy {
        CalendarAdapter(dayClickTrigger::onNext)
    }

    /**
     * Each read builds a new Calendar for the current moment in the default time zone and locale,
     * so callers never share one mutable instance.
     */
    override val currentCalendar: Calendar
        get() = Calendar.getInstance()

    override fun onCreated() {
        // A span count of seven puts seven items in each row.
        viewBinding.recycler.layoutManager = GridLayoutManager(context, 7)
        viewBinding.recycler.adapter = adapter
        // Consume all touches so the day grid itself never scrolls
        viewBinding.recycler.setOnTouchListener { _, _ -> true }
        // Hands this view to the presenter; it is paired with the unsubscribe call in
        // onDestroying.
        presenter.subscribe(view = this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(view = this)
    }

    override fun setNextEnabled(enabled: Boolean) {
        viewBinding.calendarNext.isEnabled = enabled
        // The tint follows the enabled state: primary when enabled and secondary when disabled.
        viewBinding.calendarNext.setResourceColor(if (enabled) R.color.text_primary else R.color.text_secondary)
    }

    override fun setPreviousEnabled(enabled: Boolean) {
        viewBinding.calendarPrevious.isEnabled = enabled
        viewBinding.calendarPrevious.setResourceColor(if (enabled) R.color.text_primary else R.color.text_secondary)
    }

    override fun displayTitle(month: String, year: Int) {
        viewBinding.calendarTitle.text = context.getString(R.string.calendar_widget_title, month, year)
    }

    override fun displayItems(items: List<CalendarContract.Item>) {
        adapter.setItems(items)
        // The navigation arrows are re-evaluated after every item update.
        reloadRange()
    }

    /**
     * Disables an arrow when the displayed month already contains the limit day in that direction.
     * For example, if maxDay falls inside currentMonth, next is disabled and tinted tertiary. A
     * null limit leaves that arrow enabled.
     */
    private fun reloadRange() {
        // Without a current month there is nothing to compare against, so both arrows keep their
        // current state.
        val currentMonth = currentMonth ?: return
        // Local copies allow the nullable properties to be smart-cast in the checks below.
        val minDay = minDay
        val maxDay = maxDay

        viewBinding.calendarNext.isEnabled = maxDay == null || !currentMonth.contains(maxDay)
        viewBinding.calendarNext.setResourceColor(if (viewBinding.calendarNext.isEnabled) R.color.text_primary else R.color.text_tertiary)

        viewBinding.calendarPrevious.isEnabled = minDay == null || !currentMonth.contains(minDay)
        viewBinding.calendarPrevious.setResourceColor(if (!viewBinding.calendarPrevious.isEnabled) R.color.text_tertiary else R.color.text_primary)
    }
}
