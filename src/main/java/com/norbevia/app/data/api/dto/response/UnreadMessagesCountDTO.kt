/*
 * Wraps one integer: how many messages are unread.
 */
package com.norbevia.app.data.api.dto.response

data class UnreadMessagesCountDTO(
    val numberOfUnreadMessages: Int
)
