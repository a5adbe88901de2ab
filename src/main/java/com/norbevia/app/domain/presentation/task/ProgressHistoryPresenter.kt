/*
 * Drives a calendar screen showing one item's progress history. A BehaviorSubject holding the
 * current item redraws the title, day statuses and range on each emission. Month changes from the
 * calendar are paired with the latest item, fetched through the operation, and the result is
 * pushed back into that subject, which redraws again.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressHistoryRequest
import com.norbevia.app.domain.presentation.calendar.CalendarView
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class ProgressHistoryPresenter(private val getProgressHistoryOperation: Operation<GetProgressHistoryRequest, ProgressList.Item>) : Presenter<ProgressHistoryView>() {

    override fun onSubscribed(view: ProgressHistoryView) {
        // The default value makes the first render run at subscribe time, before any fetch.
        val progressSubject = BehaviorSubject.createDefault(view.request)
        val monthSubject = BehaviorSubject.create<CalendarMonth>()
        view.calendar.changeMonthTrigger.onNext(view.request.range.second)
        view.calendar.monthListener = { monthSubject.onNext(it) }

        // Title and range always come from view.request, not the loaded item, so only statuses
        // change after a month reload.
        progressSubject
                .subscribe { loadedHistory ->
                    view.displayTitle(view.request.title)
                    // If two history entries share a day, toMap keeps the later one.
                    view.calendar.changeStatusesTrigger.onNext(CalendarView.Statuses(loadedHistory.history.map { it.day to it.status }.toMap()))
                    view.calendar.changeRangeTrigger.onNext(CalendarView.Range(view.request.range.first, view.request.range.second))
                }.disposedBy(view)

        // The subject always holds a value, so withLatestFrom never drops a month event.
        monthSubject
                .withLatestFrom(progressSubject)
                .flatMap { (month, item) ->
                    getProgressHistoryOperation.invoke(GetProgressHistoryRequest(item, month, view.originRequest))
                            .runWith(view, true, true, true)
                }
                .subscribe { result -> progressSubject.onNext(result) }
                .disposedBy(view)
    }
}
