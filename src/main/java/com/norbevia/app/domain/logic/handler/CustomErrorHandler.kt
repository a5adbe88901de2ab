/*
 * Error handler that maps error classes to actions.
 */
package com.norbevia.app.domain.logic.handler

import com.norbevia.app.domain.architecture.misc.ErrorHandler
import kotlin.reflect.KClass

/**
 * Runs the action of the first error class the error is an instance of.
 */
open class CustomErrorHandler(private vararg val actions: Pair<KClass<out Throwable>, () -> Unit>) : ErrorHandler {
    /**
     * The action returns Unit, which is never null, so this is true exactly when a class matched;
     * e.g. with IOException listed before Exception, a FileNotFoundException runs only the first
     * action.
     */
    override fun handle(error: Throwable): Boolean =
            actions.firstOrNull { it.first.java.isInstance(error) }?.second?.invoke() != null
}
