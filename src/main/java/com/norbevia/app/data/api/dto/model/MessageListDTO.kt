/*
 * Models a batch of chat messages and their participants; the messages sit one level down, inside
 * the content list of MessagesDTO.
 */
package com.norbevia.app.data.api.dto.model

data class MessageListDTO(
    val currentUserId: String,
    val messages: MessagesDTO,
    val participants: List<ParticipantDTO>,
    val first: Boolean,
    val last: Boolean
) {

    data class MessagesDTO(
        val content: List<MessageDTO>
    )

    /**
     * Only body, attachmentUrl and gif_url are nullable; gif_url alone has a default.
     */
    data class MessageDTO(
        val id: String,
        val body: String?,
        val createdAt: String,
        val chatThreadId: String,
        val senderId: String,
        val type: String,
        val attachmentUrl: String?,
        val duration: Int,
        val gif_url: String? = null
    )

    data class ParticipantDTO(
        val id: String,
        val avatarUrl: String,
        val firstName: String,
        val lastName: String,
        val participantType: String
    )
}
