/*
 * Declares one method that takes any Throwable and returns a Boolean result.
 */
package com.norbevia.app.domain.architecture.misc

interface ErrorHandler {
    fun handle(error: Throwable): Boolean
}
