/*
 * Wraps the notification list, which may be null, not just empty.
 */
package com.norbevia.app.data.operation.community

data class NotificationMentionDTO(
    val notifications: List<NotificationsDTO>?,
)
