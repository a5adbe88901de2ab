/*
 * Holds the shared per-screen objects for BaseActivity and BaseFragment. setContext must be called
 * before the handler is first read or a loader is shown, since both use the lateinit context.
 */
package com.norbevia.app.presentation.front.base

import android.content.Context
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.logic.handler.CombinedErrorHandler
import com.norbevia.app.domain.logic.misc.RxProgressIndicator
import com.norbevia.app.presentation.front.dialog.LoaderDialog
import com.norbevia.app.presentation.logic.handler.AccountExpiredErrorHandler
import com.norbevia.app.presentation.logic.handler.InvalidVersionErrorHandler
import com.norbevia.app.presentation.logic.handler.ToastErrorHandler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * What every screen gives its presenters: the default error handling, the progress indicator shown
 * with the loader dialog, and the main thread.
 */
class BaseAndroidView {

    private lateinit var context: Context
    private var loader: LoaderDialog? = null

    val indicator = RxProgressIndicator()
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    // The toast handler takes every error, so it goes last.
    val handler: ErrorHandler by lazy {
        CombinedErrorHandler(InvalidVersionErrorHandler(context), AccountExpiredErrorHandler(context), ToastErrorHandler(context))
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setLoading(loading: Boolean) {
        // At most one loader shows: a second true while one shows does nothing, and false
        // dismisses it and clears the field, so the next true shows a new one.
        if (loading && loader == null) loader = LoaderDialog(context).apply { show() }
        if (!loading) loader = loader?.let { it.dismiss(); null }
    }
}
