/*
 * Turns one chat message DTO into zero or more display items, one per piece of content, each
 * carrying sender details looked up in the participant list given at construction. Content is
 * collected in a fixed order, attachment by type, then text, then GIF; a sender missing from the
 * participants yields an empty list.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.MessageListDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.MessageList

class MessageListItemMapper(
    private val participants: List<MessageList.Participant>,
) : Mapper<MessageListDTO.MessageDTO, List<MessageList.Item>> {
    override fun MessageListDTO.MessageDTO.map(
    ) = buildList {
        val attachmentUrl = this@map.attachmentUrl
        // Type matching is exact and case-sensitive; an unknown type or a null URL adds nothing.
        if (type == "FILE" && attachmentUrl != null ) {
            // The name is the text after the last slash: ".../docs/plan.pdf" gives "plan.pdf".
            val name = attachmentUrl.split("/").last()
            add(MessageList.Content.Attachment(attachmentUrl, name))
        }
        if (type == "VIDEO" && attachmentUrl != null) {
            add(MessageList.Content.Video(attachmentUrl))
        }
        if (type == "AUDIO" && attachmentUrl != null) {
            add(MessageList.Content.Audio(attachmentUrl, duration))
        }
        if (type == "IMAGE" && attachmentUrl != null) {
            add(MessageList.Content.Image(attachmentUrl, attachmentUrl))
        }
        if (body != null && body.isNotBlank()) {
            add(MessageList.Content.Text(body))
        }
        val gifUrl = gif_url
        if (!gifUrl.isNullOrBlank()) {
            add(MessageList.Content.GIF(gifUrl))
        }
    }.mapNotNull {
        val participant = participants.firstOrNull { it.id == senderId }
        if (participant != null) {
            // Ids join the message id and a suffix: message 42 yields "42-" for text and
            // "42-content" otherwise.
            val suffix = when (it) {
                is MessageList.Content.Text -> ""
                is MessageList.Content.Image,
                is MessageList.Content.Video,
                is MessageList.Content.Audio,
                is MessageList.Content.Attachment,
                is MessageList.Content.GIF -> "content"
            }
            MessageList.Item(
                id = "${this@map.id}-${suffix}",
                name = participant.name,
                date = ApiDates.parseDate(createdAt),
                avatarUrl = participant.avatarUrl,
                content = it,
                isCoach = participant.isCoach,
                isOwn = participant.isCurrent
            )
        } else null
    }
}
