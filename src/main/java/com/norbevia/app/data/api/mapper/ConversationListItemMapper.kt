/*
 * Converts one conversation summary into a list item, or into null when the conversation has no
 * last message to show.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ConversationListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ConversationList

class ConversationListItemMapper : Mapper<ConversationListItemDTO, ConversationList.Item?> {
    /**
     * Both lastMessageText and lastMessageTimestamp must be non-null. If either is missing, the
     * result is null. Otherwise the id becomes a string, the timestamp is parsed by
     * ApiDates.parseDate, and the three status flags are copied.
     */
    override fun ConversationListItemDTO.map(): ConversationList.Item? =
        if (this.lastMessageText != null && this.lastMessageTimestamp != null) {
            ConversationList.Item(
                id = this.id.toString(),
                name = this.clientName,
                avatarUrl = this.clientAvatarUrl,
                lastContent = this.lastMessageText,
                lastDate = ApiDates.parseDate(this.lastMessageTimestamp),
                isUnread = this.status.unread,
                isFollowUp = this.status.followUp,
                isDone = this.status.done,
            )
        } else {
            null
        }
}
