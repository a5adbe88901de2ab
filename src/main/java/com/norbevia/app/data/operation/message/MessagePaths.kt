package com.norbevia.app.data.operation.message

import com.norbevia.app.domain.structure.request.GetMessageListRequest

/**
 * The logged-in member's own thread, or the coach's view of one conversation.
 */
internal val GetMessageListRequest.messagesPath
    get() = when (this) {
        is GetMessageListRequest.Client -> "/api/messages/current-logged"
        is GetMessageListRequest.Coach -> "/api/coach/current-logged/conversations/$conversationId/messages"
    }
