/*
 * Wraps setSendEnabled as a Boolean function value for subscribers.
 */
package com.norbevia.app.domain.presentation.message

class SendEnabledReference(private val view: MessageListView): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        view.setSendEnabled(p1)
    }
}
