/*
 * Holds one conversation row from the API; the last-message fields are nullable, and status
 * carries three separate flags.
 */
package com.norbevia.app.data.api.dto.model

data class ConversationListItemDTO(
    val id: Int,
    val clientName: String,
    val clientAvatarUrl: String,
    val lastMessageText: String?,
    val lastMessageTimestamp: String?,
    val status: StatusDTO
) {
    data class StatusDTO(
        val unread: Boolean,
        val followUp: Boolean,
        val done: Boolean
    )
}
