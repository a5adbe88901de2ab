/*
 * Merges a new page into the loaded pages and, as a side effect, sets the view's title from that
 * page's participants.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page

import io.reactivex.functions.Function

class ParticipantNameAndSort(private val view: MessageListView):
        Function<Pair<Page<MessageList>, List<Page<MessageList>>>, List<Page<MessageList>>> {
    /**
     * If every participant is the coach, the name is left unchanged. Pages are sorted by
     * pageNumber ascending, so pages 2 and 0 plus a new page 1 give 0, 1, 2, and a repeated number
     * is kept twice.
     */
    override fun apply(pair: Pair<Page<MessageList>, List<Page<MessageList>>>) = pair.also {
        val (page, _) = it
        // The conversation title is the first participant who is not the coach
        page.content.participants
                .firstOrNull { !it.isCoach }
                ?.let { view.setName(it.name) }
    }.let { (page, list) -> list.toMutableList().also { it.add(page) }.sortedBy { it.pageNumber } }
}
