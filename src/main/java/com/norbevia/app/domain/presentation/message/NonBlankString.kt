/*
 * Maps text to true unless it is empty or contains only whitespace.
 */
package com.norbevia.app.domain.presentation.message

import io.reactivex.functions.Function

object NonBlankString: Function<String, Boolean> {
    override fun apply(it: String) = !it.isBlank()
}
