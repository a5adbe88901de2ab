/*
 * Turns ProgressView triggers into screen updates through three injected operations. Each reload
 * runs the progress and streaks requests together, builds rows with listToItems and displays them.
 * Entry clicks open history for the clicked item's data. Share taps fetch a streak image, toggle
 * the loading state and hand its path to the view. Every subscription is tied to the view through
 * disposedBy.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.GetStreaksRequest
import com.norbevia.app.domain.structure.request.ShareMemberStreakRequest
import io.reactivex.rxkotlin.Observables
import java.util.Calendar

class ProgressPresenter(
        private val getProgressOperation: Operation<GetProgressRequest, ProgressList>,
        private val getStreaksOperation: Operation<GetStreaksRequest, Streaks>,
        private val fetchAndPersistStreaksImage: Operation<ShareMemberStreakRequest, DownloadedImage>
) : Presenter<ProgressView>() {

    override fun onSubscribed(view: ProgressView) {

        view.reloadTrigger
                .map {
                    // Each reload emission subscribes a new combined request inside map, disposed
                    // with the view. Nothing is displayed until both operations have emitted at
                    // least once.
                    Observables.combineLatest(
                            getProgressOperation(view.request),
                            getStreaksOperation(view.streaksRequest)
                    )
                            .runWith(view, true, true, true)
                            .map { (progress, streaks) ->
                                val items: MutableList<ProgressView.Item> = listToItems(view, progress)
                                // The streak row goes in at index 0 only for a non-null result
                                // whose integer value is above zero, so a result of 0 adds
                                // nothing.
                                streaks.result?.let {
                                    val streaksInt = it.toInt()
                                    if (streaksInt > 0) {
                                        items.add(0, ProgressView.Item.Streak(it.toInt(), view.streaksRequest.userID))
                                    }
                                }
                                items
                            }
                            .subscribe(view::displayItems)
                            .disposedBy(view)
                }
                .subscribe()
                .disposedBy(view)

        view.entryClickTrigger
                .map { it.data }
                .subscribe(view::openHistory)
                .disposedBy(view)

        view.shareStreaks
                .flatMap { item ->
                    view.setLoading(true)
                    // Loading is switched on before the request and switched off either in the
                    // success map or in doOnError.
                    fetchAndPersistStreaksImage(ShareMemberStreakRequest(item.clientId))
                            .runWith(view, true, true, true)
                            .map { persistedImage ->
                                view.setLoading(false)
                                // When the image has no path, nothing is shared, but loading has
                                // already been cleared.
                                persistedImage.path?.let {
                                    view.displayShareContent(
                                            ContentToShare(
                                                    content = it,
                                                    type = ContentType.IMAGE))
                                }
                                Unit
                            }
                            .doOnError {
                                view.setLoading(false)
                            }
                }
                .subscribe()
                .disposedBy(view)
    }


    fun listToItems(view: ProgressView, list: ProgressList): MutableList<ProgressView.Item> {
        val output = mutableListOf<ProgressView.Item>()
        // Entries are grouped by the month of their most recent history day
        val months = list.items
                .groupByTo(mutableMapOf()) {
                    // Each entry needs at least one history day; an empty history makes max()
                    // return null and the !! throws.
                    val lastDay = it.history.map { history -> history.day }.max()!!
                    CalendarMonth(lastDay)
                }
        months.toList()
                .sortedByDescending {
                    it.first
                }
                .forEach { (month, entries) ->
                    val name = month.toCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, view.locale)
                    val isCurrent = (month == CalendarMonth.current())
                    // Only past months get a header row; current-month entries carry the month
                    // name but no header above them.
                    if (!isCurrent) {
                        output.add(ProgressView.Item.Header(name))
                    }
                    // Only current-month entries get a seven-day strip; entries from other months
                    // get null.
                    val entryItems = entries.map { ProgressView.Item.Entry(name, it, if(isCurrent) prepareLastWeek(it) else null) }
                    output.addAll(entryItems)
                }
        return output
    }

    /**
     * Builds the last seven calendar days ending today, oldest first. For example, if today is the
     * 10th, the days run from the 4th to the 10th.
     */
    private fun prepareLastWeek(data: ProgressList.Item): List<ProgressView.Item.EntryDay> {
        val output = mutableListOf<ProgressView.Item.EntryDay>()
        val cal = Calendar.getInstance()
        (0..6).forEach {
            val day = CalendarDay(cal)
            // A day with no matching history entry gets a null status.
            val status = data.history.firstOrNull { it.day == day }?.status
            output.add(ProgressView.Item.EntryDay(day, status))
            cal.add(Calendar.DAY_OF_MONTH, -1)
        }
        // The loop walks backward from today, so reversing puts the oldest day first.
        return output.reversed()
    }

}
