/*
 * Gives presenter tests a View that runs synchronously. Its scheduler is a trampoline, and once
 * any FakeView is created the io scheduler is one too. Errors passed to the handler land in a
 * list, in arrival order, for the test to read.
 */
package com.norbevia.app.domain.presentation

import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.logic.misc.RxProgressIndicator
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

/**
 * The View members for fake views: everything runs on the test thread, and errors are kept.
 */
open class FakeView : View {
    val errors = mutableListOf<Throwable>()
    override val indicator = RxProgressIndicator()
    override val handler = object : ErrorHandler {
        override fun handle(error: Throwable) = errors.add(error)
    }
    override val scheduler: Scheduler = Schedulers.trampoline()
    override fun setLoading(isLoading: Boolean) {}

    init {
        // This is a process-wide RxJava hook, so io work stays on the calling thread for every
        // later test as well.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }
}

/** An operation answered by the test. */
fun <In, Out> operation(answer: (In) -> Observable<Out>) = object : Operation<In, Out> {
    // Every call is handed to answer, so a test can return a fixed value or an error for each
    // input.
    override fun invoke(input: In) = answer(input)
}
