/*
 * Day-picker dialog that tracks the calendar's chosen day in selection. Confirm passes selection
 * to onSelection, Today passes the current day instead, and Cancel reports nothing; each of these
 * buttons dismisses the dialog.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_calendar.*

class CalendarDialog(context: Context,
                     private var selection: CalendarDay,
                     private val onSelection: (CalendarDay) -> Unit
) : BaseDialog(R.layout.dialog_calendar, context) {

    override fun onCreated() {
        buttonCancel.setOnClickListener { dismiss() }
        buttonToday.setOnClickListener {
            onSelection(CalendarDay.current())
            dismiss()
        }
        buttonConfirm.setOnClickListener {
            onSelection(selection)
            dismiss()
        }

        // This is posted to the calendar's message queue. The initial day is pushed first, and
        // only then do later day changes start updating selection.
        calendar.post {
            calendar.changeDayTrigger.onNext(selection)
            calendar.dayListener = { selection = it }
        }
    }

    override fun onDestroying() {

    }

    // This reaches the calendar view from the inflated layout, so the dialog's content must
    // already exist when it is called.
    fun setRange(range: com.norbevia.app.domain.presentation.calendar.CalendarView.Range) {
        calendar.changeRangeTrigger.onNext(range)
    }
}
