/*
 * Turns a recorded audio clip and the loaded message pages into an audio add-message request. It
 * sets the view to loading before the request is built.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.AddMessageRequest
import io.reactivex.functions.Function

private class AudioRequestFunction31(
    private val view: MessageListView
) : Function<Pair<AudioContent, List<Page<MessageList>>>, AddMessageRequest.Audio> {

    override fun apply(pair: Pair<AudioContent, List<Page<MessageList>>>) =
        pair.let { (content, pages) ->
            view.setLoading(true)
            // Content and duration come from the clip and the rest from the view and the newest
            // page. At least one page must be loaded, because last() throws on an empty list.
            AddMessageRequest.Audio(view.request, pages.last().content, content.audio, content.duration)
        }
}
