/*
 * Builds the request for the page after the last loaded one, reusing the view's request and the
 * same 16 as FirstPageRequest.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest

import io.reactivex.functions.Function

class NextPageRequest(private val view: MessageListView) : Function<List<Page<MessageList>>, GetPageRequest<GetMessageListRequest>> {
    /**
     * A last page numbered 3 gives a request for page 4, while an empty list makes last() throw.
     */
    override fun apply(pages: List<Page<MessageList>>) = GetPageRequest(view.request, pages.last().pageNumber + 1, 16)
}
