/*
 * Ignores the received item list and only asks the view to scroll to the bottom, passing true.
 */
package com.norbevia.app.domain.presentation.message

import io.reactivex.functions.Consumer

private class ScrollToBottomConsumer4(
    private val view: MessageListView
) : Consumer<List<MessageListView.Item>> {

    override fun accept(it: List<MessageListView.Item>) = view.scrollToBottom(true)
}
