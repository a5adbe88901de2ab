/*
 * Turns a caption and the loaded pages into an image-message request, and puts the view into its
 * loading state first.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.AddMessageRequest

import io.reactivex.functions.Function

class ImageMessageRequestBuilder(private val view: MessageListView): Function<Pair<String, List<Page<MessageList>>>, AddMessageRequest.Image> {
    /**
     * The content comes from the last page, so pages must not be empty; on an empty list last()
     * throws.
     */
    override fun apply(pair: Pair<String, List<Page<MessageList>>>) = pair.apply { view.setLoading(true) }
            .let { (caption, pages) -> AddMessageRequest.Image(view.request, pages.last().content, caption) }
}
