/*
 * Lets a plain one-argument Kotlin function act as an RxJava Consumer by calling it with each
 * accepted value.
 */
package com.norbevia.app.domain.presentation.message

import io.reactivex.functions.Consumer

private class ConsumerFunctionAdapter(
    private val function: Function1<Any, Unit>
) : Consumer<Any> {

    override fun accept(value: Any) = function(value)
}
