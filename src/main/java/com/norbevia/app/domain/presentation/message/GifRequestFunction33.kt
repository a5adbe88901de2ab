/*
 * Builds a GIF add-message request from a picked GIF and the loaded message pages. It puts the
 * view into its loading state first.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.AddMessageRequest
import io.reactivex.functions.Function

private class GifRequestFunction33(
    private val view: MessageListView
) : Function<Pair<GifInfo, List<Page<MessageList>>>, AddMessageRequest.GIF> {

    override fun apply(pair: Pair<GifInfo, List<Page<MessageList>>>) = pair.let { (item, pages) ->
        view.setLoading(true)
        // Only the GIF's URL and the newest page's content are sent on. last() throws if no pages
        // are loaded.
        AddMessageRequest.GIF(view.request, pages.last().content, item.url)
    }
}
