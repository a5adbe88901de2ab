/*
 * Holds profile settings for an update request, with notification choices nested in their own
 * class.
 */
package com.norbevia.app.data.api.dto.request

data class UpdateProfileRequestDTO(
    val timezone: String,
    val automaticTimeZoneSetup: Boolean,
    val notifications: NotificationsDTO
) {
    /**
     * Only push is non-nullable; the other notification fields may be null.
     */
    data class NotificationsDTO(
        val push: Boolean,
        val email: Boolean?,
        val time: String?,
        val use_morning_notification: Boolean?,
        val use_message_notification: Boolean?,
        val use_community_notification: Boolean?
    )
}
