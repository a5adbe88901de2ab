/*
 * Extensions that put a view's threading, loading indicator and error handler onto an Observable,
 * and combine two streams.
 */
package com.norbevia.app.domain.extension

import com.norbevia.app.domain.architecture.mvp.View
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Runs a call for the view: off the main thread with results on the view's scheduler, counted by
 * its indicator while it runs, and its errors given to the view's handler (or dropped unshown).
 */
fun <T> Observable<T>.runWith(view: View, thread: Boolean = true, track: Boolean = true, handle: Boolean = true): Observable<T> {
    val threaded = if (thread) threadWith(view) else this
    val tracked = if (track) threaded.trackWith(view) else threaded
    // With handling off, any error completes the stream empty instead.
    return if (handle) tracked.handleWith(view) else tracked.onErrorResumeNext(Observable.empty())
}

/**
 * An error the view's handler handles ends the stream quietly; any other is passed on.
 */
fun <T> Observable<T>.handleWith(view: View): Observable<T> =
        onErrorResumeNext(Function<Throwable, ObservableSource<T>> {
            // An exception thrown by the handler itself reaches the subscriber wrapped in a
            // CompositeException.
            if (view.handler.handle(it)) Observable.empty() else Observable.error(it)
        })

/**
 * Only the first subscribeOn in a chain takes effect, so an earlier subscribeOn upstream would
 * override the io scheduler.
 */
fun <T> Observable<T>.threadWith(view: View): Observable<T> = subscribeOn(Schedulers.io()).observeOn(view.scheduler)

fun <T> Observable<T>.trackWith(view: View): Observable<T> = view.indicator.track(this)

/**
 * Emits only after both sources have emitted once, then on every emission from either, pairing it
 * with the latest from the other.
 */
fun <A, B, R> Observable<A>.combineLatest(other: Observable<B>, combiner: (A, B) -> R): Observable<R> =
        Observable.combineLatest(this, other, BiFunction(combiner))
