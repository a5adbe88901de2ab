/*
 * Reacts to a loaded page list by ending the view's loading state and scrolling to the bottom. The
 * pages themselves are ignored.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import io.reactivex.functions.Consumer

private class LoadedPagesConsumer8(
    private val view: MessageListView
) : Consumer<List<Page<MessageList>>> {

    override fun accept(it: List<Page<MessageList>>) {
        view.setLoading(false)
        view.scrollToBottom(true)
    }
}
