/*
 * Shows a three-slot day selector (previous, current, next) wired to an injected presenter. Taps
 * on the three slots are merged into selectionTrigger. The view is registered with the presenter
 * in onCreated and removed in onDestroying. setItems fills the slots from the items it is given,
 * and openDialog sends the day picked in a calendar dialog out through changeDayTrigger.
 * simplifiedMode switches to arrow labels and a shorter date format; the bold and colour styling
 * for it is applied only in onCreated, so the flag must be set before then.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.norbevia.app.R
import com.norbevia.app.databinding.ViewDatesBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.calendar.DatesPresenter
import com.norbevia.app.domain.presentation.calendar.DatesView.Item
import com.norbevia.app.domain.presentation.calendar.DatesView.Selection
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.front.dialog.CalendarDialog
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getPointsDimension
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.norbevia.app.presentation.util.extension.timezone
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.text.DateFormat
import java.util.TimeZone

import org.koin.standalone.inject

class DatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ViewDatesBinding>(context, attrs, defStyleAttr),
    com.norbevia.app.domain.presentation.calendar.DatesView {
    override val layoutId: Int = R.layout.view_dates
    /**
     * A BehaviorSubject hands its latest value to each new subscriber, so a late subscriber still
     * receives the most recent tap.
     */
    override val selectionTrigger: BehaviorSubject<Selection> = BehaviorSubject.create()
    override val changeDayTrigger: BehaviorSubject<CalendarDay> = BehaviorSubject.create()
    override val changeRangeTrigger: BehaviorSubject<CalendarView.Range> = BehaviorSubject.create()
    /**
     * Read once at construction; setItems reads context.timezone afresh on each call instead of
     * this field.
     */
    override val timezone: TimeZone = context.timezone

    override var dayListener: ((CalendarDay) -> Unit)? = null
    var simplifiedMode: Boolean = false

    private val presenter: DatesPresenter by inject()
    private val dateFormat: DateFormat by context.dateFormatter(R.string.calendar_dates_format)
    private val dateFormatSimplefied: DateFormat by context.dateFormatter(
        R.string.calendar_simplified_dates_format
    )

    override fun onCreated() {
        val previous = viewBinding.datesPrevious

        // Each click is tagged with the Selection for its slot, and the three streams are merged
        // into one that is forwarded into selectionTrigger.
        Observable.merge(
            previous.clicks().map { Selection.PREVIOUS },
            viewBinding.datesCurrent.clicks().map { Selection.CURRENT },
            viewBinding.datesNext.clicks().map { Selection.NEXT }
        )
            .subscribe(
                selectionTrigger
            )

        // Paired with unsubscribe in onDestroying.
        presenter.subscribe(this)

        // This styling is applied only here, so changing simplifiedMode after creation does not
        // restyle the labels.
        if (simplifiedMode) {
            viewBinding.datesCurrentDay.apply {
                setTextColor(context.getResourceColor(R.color.primary_default))
            }

            viewBinding.datesPreviousName.apply {
                setTypeface(Typeface.DEFAULT_BOLD)
                textSize = context.getPointsDimension(R.dimen.text_xxlarge)
            }

            viewBinding.datesNextName.apply {
                setTypeface(Typeface.DEFAULT_BOLD)
                textSize = context.getPointsDimension(R.dimen.text_xxlarge)
            }
        }
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    /**
     * The dialog reports the chosen day straight into changeDayTrigger; the range is applied after
     * show().
     */
    override fun openDialog(selection: CalendarDay, range: CalendarView.Range) {
        CalendarDialog(context, selection, changeDayTrigger::onNext)
            .apply {
                show()
                setRange(range)
            }
    }

    /**
     * A null item makes its slot INVISIBLE rather than GONE, so it keeps its space and the other
     * slots do not shift. Its text is left as it was.
     */
    override fun setItems(previous: Item?, current: Item?, next: Item?) {
        viewBinding.datesPrevious.visibility = if (previous == null) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        viewBinding.datesCurrent.visibility = if (current == null) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        viewBinding.datesNext.visibility = if (next == null) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        previous?.let {
            // In simplified mode the side date label is hidden, and only an arrow is shown as the
            // name.
            if (simplifiedMode) {
                viewBinding.datesPreviousDay.visibility =
                    View.GONE
            } else {
                viewBinding.datesPreviousDay.text =
                    dateFormat.format(previous.day.toDate(context.timezone))
            }
            viewBinding.datesPreviousName.text =
                if (simplifiedMode) "<" else it.name.str()
        }

        // The current slot uses the shorter format in simplified mode and hides its name.
        // Otherwise the name is placed into the calendar_dates_selector template; for example,
        // TODAY fills it with the calendar_dates_today string.
        current?.let {
            viewBinding.datesCurrentDay.text =
                (if (simplifiedMode) {
                    dateFormatSimplefied
                } else {
                    dateFormat
                }).format(it.day.toDate(context.timezone))
            if (simplifiedMode) {
                viewBinding.datesCurrentName.visibility = View.GONE
            } else {
                viewBinding.datesCurrentName.text =
                    context.getString(R.string.calendar_dates_selector, it.name.str())
            }
        }

        next?.let {
            if (simplifiedMode) {
                viewBinding.datesNextDay.visibility =
                    View.GONE
            } else {
                viewBinding.datesNextDay.text =
                    dateFormat.format(next.day.toDate(context.timezone))
            }
            viewBinding.datesNextName.text =
                if (simplifiedMode) ">" else it.name.str()
        }
    }

    /**
     * Maps each Name to its string resource and then resolves it through the context. The when has
     * no else branch, so it must cover every Name, and a new Name needs a case here.
     */
    private fun Item.Name.str(): String = when (this) {
        Item.Name.PREVIOUS -> R.string.calendar_dates_previous
        Item.Name.DAY -> R.string.calendar_dates_day
        Item.Name.NEXT -> R.string.calendar_dates_next
        Item.Name.YESTERDAY -> R.string.calendar_dates_yesterday
        Item.Name.TODAY -> R.string.calendar_dates_today
        Item.Name.TOMORROW -> R.string.calendar_dates_tomorrow
    }.let {
        context.getString(it)
    }
}
