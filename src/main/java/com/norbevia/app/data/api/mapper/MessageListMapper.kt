/*
 * Builds one page of a conversation: participants are mapped first so each message can be matched
 * to its sender, then every message expands into items merged in date order. Paging numbers come
 * from the construction request, not the response.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.MessageListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.GetPageRequest

class MessageListMapper(
    private val request: GetPageRequest<*>
) : Mapper<MessageListDTO, Page<MessageList>> {
    override fun MessageListDTO.map(): Page<MessageList> {
        val participants = this.participants
            .map {
                MessageList.Participant(
                    id = it.id,
                    name = "${it.firstName} ${it.lastName}",
                    avatarUrl = it.avatarUrl,
                    isCoach = it.participantType == "COACH",
                    isCurrent = it.id == currentUserId
                )
            }
        return Page(
            content = MessageList(
                participants = participants,
                items = messages.content
                    .map(MessageListItemMapper(participants))
                    .flatten()
                    .sortedBy(MessageList.Item::date)
            ),
            pageNumber = request.pageNumber,
            pageSize = request.pageSize,
            isFirst = first,
            isLast = last
        )
    }
}
