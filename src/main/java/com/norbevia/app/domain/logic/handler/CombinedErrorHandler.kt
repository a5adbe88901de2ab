/*
 * Combines several error handlers into one, which tries them in the order given.
 */
package com.norbevia.app.domain.logic.handler

import com.norbevia.app.domain.architecture.misc.ErrorHandler

/**
 * Asks each handler in turn; the first that handles the error wins.
 */
class CombinedErrorHandler(private vararg val handlers: ErrorHandler) : ErrorHandler {
    /**
     * The any call stops at the first true; with no handlers it returns false.
     */
    override fun handle(error: Throwable): Boolean = handlers.any { it.handle(error) }
}
