/*
 * Scrolls the view to the bottom whenever the page list holds two or fewer pages.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page

import io.reactivex.functions.Consumer

class ScrollToBottomOnShortList(private val view: MessageListView): Consumer<List<Page<MessageList>>> {
    override fun accept(it: List<Page<MessageList>>) {
        // Three or more pages leave the scroll position untouched.
        if(it.size <= 2) view.scrollToBottom(true)
    }
}
