/*
 * Defines the MVP view contract for a progress screen. Implementers supply the progress and streak
 * requests, time zone, locale and current calendar, and emit reload, entry-click and share events
 * as RxJava Observables. In return they receive lists of Items to display, content to share, and a
 * progress item to open history for.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.GetStreaksRequest

import io.reactivex.Observable

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

interface ProgressView : View {

    val request: GetProgressRequest

    val streaksRequest: GetStreaksRequest

    val timezone: TimeZone

    val locale: Locale

    val currentCalendar: Calendar

    val reloadTrigger: Observable<Unit>

    val entryClickTrigger: Observable<Item.Entry>

    val shareStreaks: Observable<Item.Streak>

    /**
     * Only Header, Entry and Streak extend Item. EntryDay is nested here but is not an Item, so it
     * appears only inside Entry.lastWeek and never directly in displayItems.
     */
    sealed class Item {

        data class EntryDay(
            val day: CalendarDay,
            val status: TaskStatus?
        )

        data class Header(val month: String) : Item()

        data class Entry(
            val month: String,
            val data: ProgressList.Item,
            val lastWeek: List<EntryDay>?
        ) : Item()

        data class Streak(val result: Int, val clientId: String) : Item()
    }

    fun displayItems(items: List<Item>)

    fun displayShareContent(content: ContentToShare)

    fun openHistory(request: ProgressList.Item)

}
