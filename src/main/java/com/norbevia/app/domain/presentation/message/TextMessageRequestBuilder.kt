/*
 * Turns a message body and the loaded pages into a text-message request, and clears the view's
 * input field first.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.AddMessageRequest

import io.reactivex.functions.Function

class TextMessageRequestBuilder(private val view: MessageListView): Function<Pair<String, List<Page<MessageList>>>, AddMessageRequest.Text> {
    /**
     * The body is read from the pair, so clearing the field first does not lose it, but pages must
     * not be empty for last().
     */
    override fun apply(pair: Pair<String, List<Page<MessageList>>>) = pair.apply { view.setMessage("") }
            .let { (body, pages) -> AddMessageRequest.Text(view.request, pages.last().content, body) }
}
