/*
 * Reports whether any tracked observable is active as a boolean stream: track raises a shared
 * count in a behavior subject, and subscribers see true while it is above zero.
 */
package com.norbevia.app.domain.logic.misc

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class RxProgressIndicator : Observable<Boolean>() {
    internal val subject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Shared so every subscriber uses one mapping, and an error becomes count 0, so false.
     */
    private val loading = subject
            .onErrorReturnItem(0)
            .map { it > 0}
            .share()

    override fun subscribeActual(observer: Observer<in Boolean>?) {
        observer?.let { loading.subscribe(it) }
    }

    // Increments the active count while the source is subscribed and decrements it on disposal.
    fun <T> track(source: Observable<T>): Observable<T> {
        return Observable.using(
                {
                    subject.onNext((subject.value ?: 0) + 1)
                    ProgressToken(source, {
                        // Clamped at 0 so an extra release cannot make the count negative: 0 stays
                        // 0.
                        subject.onNext(Math.max((subject.value ?: 0) - 1, 0))
                    })
                    },
                { it.source },
                { it.dispose() }
        )
    }

    internal class ProgressToken<E>(val source: Observable<E>, private val disposer: () -> Unit) : Disposable {
        private var isDisposed = false

        override fun isDisposed(): Boolean {
            return isDisposed
        }

        /**
         * The flag makes each token lower the count at most once.
         */
        override fun dispose() {
            if (isDisposed) {
                return
            }
            disposer()
            isDisposed = true
        }

    }
}
