/*
 * Declares what the dates presenter needs from its view: subjects for range and day input, the
 * timezone, selection actions, and callbacks for the day listener, dialog and the three items.
 */
package com.norbevia.app.domain.presentation.calendar

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.TimeZone

interface DatesView: View {

    var dayListener: ((CalendarDay) -> Unit)?
    val changeRangeTrigger: BehaviorSubject<CalendarView.Range>
    val changeDayTrigger: BehaviorSubject<CalendarDay>

    // Supply variables.

    val timezone: TimeZone

    // Actions.

    val selectionTrigger: Observable<Selection>

    /**
     * Called with the selected day and the latest range when the current item is chosen.
     */
    fun openDialog(selection: CalendarDay, range: CalendarView.Range)

    // Items.

    fun setItems(previous: Item?, current: Item?, next: Item?)

    // Data classes.

    enum class Selection { PREVIOUS, CURRENT, NEXT }

    data class Item(
            val day: CalendarDay,
            val name: Name
    ) {
        enum class Name { PREVIOUS, DAY, NEXT, YESTERDAY, TODAY, TOMORROW }
    }
}
