/*
 * Declares what a presenter needs from a screen: a progress indicator, an error handler, a
 * scheduler and a loading setter. Presenter.subscribe feeds the indicator's emissions into
 * setLoading.
 */
package com.norbevia.app.domain.architecture.mvp

import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.logic.misc.RxProgressIndicator

import io.reactivex.Scheduler

interface View {

    val indicator: RxProgressIndicator
    val handler: ErrorHandler
    val scheduler: Scheduler

    fun setLoading(isLoading: Boolean)
}
