/*
 * Holds the pages already loaded when it is built and pairs each newly arriving page with them, in
 * the shape ParticipantNameAndSort merges.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page

import io.reactivex.functions.Function

class PageWithPagesPair(private val pages: List<Page<MessageList>>):
        Function<Page<MessageList>, Pair<Page<MessageList>, List<Page<MessageList>>>> {
    override fun apply(it: Page<MessageList>) = it to pages
}
