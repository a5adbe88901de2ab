package com.norbevia.app.data.api.dto.request

/**
 * DTO para actualizar una conversación
 */
data class UpdateConversationRequestDTO(
    val unread: Boolean,
    val followUp: Boolean,
    val done: Boolean
)
