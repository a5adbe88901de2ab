/*
 * Lists what the history presenter reads from and drives on screen.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressRequest

interface ProgressHistoryView : View {
    /**
     * Seeds the presenter's subject and supplies the title and range on every redraw.
     */
    val request: ProgressList.Item
    val calendar: CalendarView
    val originRequest: GetProgressRequest
    fun displayTitle(title: String)
}
