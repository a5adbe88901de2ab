package com.norbevia.app.domain.architecture.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class Presenter<V: View> {

    /**
     * Keyed per view, so one presenter can serve several views at once.
     */
    private val disposables: MutableMap<View, CompositeDisposable> = mutableMapOf()

    // Ties the disposable to the view's lifetime; ignored if the view is not subscribed
    fun Disposable.disposedBy(view: View) {
        disposables[view]?.add(this)
    }

    fun subscribe(view: V) {
        // Registered first so the indicator subscription below has a container to join.
        disposables[view] = CompositeDisposable()
        view.indicator.subscribe(view::setLoading).disposedBy(view)
        onSubscribed(view)
    }

    abstract fun onSubscribed(view: V)

    fun unsubscribe(view: V) {
        // Disposing before removal stops every stream tied to this view.
        disposables[view]?.dispose()
        disposables.remove(view)
    }
}
