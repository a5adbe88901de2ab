/*
 * Maps a video URL and the loaded message pages to a video add-message request. It sets the view
 * to loading as a side effect.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.AddMessageRequest
import io.reactivex.functions.Function

private class VideoRequestFunction29(
    private val view: MessageListView
) : Function<Pair<String, List<Page<MessageList>>>, AddMessageRequest.Video> {

    override fun apply(pair: Pair<String, List<Page<MessageList>>>) = pair.let { (url, pages) ->
        view.setLoading(true)
        // Uses the newest page's content. last() throws if the page list is empty.
        AddMessageRequest.Video(view.request, pages.last().content, url)
    }
}
