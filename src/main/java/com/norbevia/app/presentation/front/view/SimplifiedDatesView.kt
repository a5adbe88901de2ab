/*
 * A compact date switcher view that turns button clicks into selection events, hands itself to an
 * injected presenter, and shows the items the presenter gives back. Clicks on the previous,
 * current and next buttons are merged into selectionTrigger before the presenter is attached in
 * onCreated, and the presenter is detached in onDestroying. A day picked in the calendar dialog is
 * pushed into changeDayTrigger. setItems hides empty slots and labels only the current slot with a
 * formatted date.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isInvisible
import com.norbevia.app.R
import com.norbevia.app.databinding.ViewSimplifiedDatesBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.calendar.DatesPresenter
import com.norbevia.app.domain.presentation.calendar.DatesView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.front.dialog.CalendarDialog
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.timezone
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.TimeZone
import org.koin.standalone.inject

class SimplifiedDatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

) : BaseView<ViewSimplifiedDatesBinding>(
    context,
    attrs,
    defStyleAttr
), DatesView {

    /**
     * A BehaviorSubject keeps the latest selection and replays it to any subscriber that attaches
     * later.
     */
    override val selectionTrigger: BehaviorSubject<DatesView.Selection> = BehaviorSubject.create()
    override val changeDayTrigger: BehaviorSubject<CalendarDay> = BehaviorSubject.create()
    override val changeRangeTrigger: BehaviorSubject<CalendarView.Range> = BehaviorSubject.create()
    override var dayListener: ((day: CalendarDay) -> Unit)? = null

    override val timezone: TimeZone = context.timezone

    override val layoutId = R.layout.view_simplified_dates
    private val presenter: DatesPresenter by inject()

    private val dateFormatSimplified by context.dateFormatter(R.string.calendar_simplified_dates_format)

    override fun onCreated() {
        // Merging the three click streams lets one subscription carry every button's selection
        // into the subject, in click order.
        Observable
            .merge(
                viewBinding.previousDate.clicks().map { DatesView.Selection.PREVIOUS },
                viewBinding.currentDate.clicks().map { DatesView.Selection.CURRENT },
                viewBinding.nextDate.clicks().map { DatesView.Selection.NEXT },
            )
            .subscribe(selectionTrigger)
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun openDialog(selection: CalendarDay, range: CalendarView.Range) {
        // The dialog reports the chosen day straight into changeDayTrigger; setRange runs after
        // show(), on the dialog that apply returns.
        CalendarDialog(context, selection, changeDayTrigger::onNext)
            .apply { show() }
            .setRange(range)
    }

    override fun setItems(previous: DatesView.Item?, current: DatesView.Item?, next: DatesView.Item?) {
        // isInvisible keeps each slot's space, so the row does not shift when a slot is null.
        viewBinding.previousDate.isInvisible = previous == null
        viewBinding.currentDate.isInvisible = current == null
        viewBinding.nextDate.isInvisible = next == null

        // Only the current slot gets text; the previous and next buttons keep whatever text they
        // already had.
        if (current != null) viewBinding.currentDate.text = dateFormatSimplified
            .format(current.day.toDate(context.timezone))

    }

    /**
     * Maps each of the six names to its string resource; the when covers every case, so it needs
     * no else branch.
     */
    private fun DatesView.Item.Name.stringify() =
        context.getString(when (this) {
            DatesView.Item.Name.PREVIOUS -> R.string.calendar_dates_previous
            DatesView.Item.Name.DAY -> R.string.calendar_dates_day
            DatesView.Item.Name.NEXT -> R.string.calendar_dates_next
            DatesView.Item.Name.YESTERDAY -> R.string.calendar_dates_yesterday
            DatesView.Item.Name.TODAY -> R.string.calendar_dates_today
            DatesView.Item.Name.TOMORROW -> R.string.calendar_dates_tomorrow
        })
}
