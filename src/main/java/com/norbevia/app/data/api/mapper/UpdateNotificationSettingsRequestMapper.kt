/*
 * Converts the domain notification-settings update into its request DTO. It copies each permission
 * flag into NotificationsDTO and renders the optional initial time as an hours:minutes string.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.request.UpdateNotificationsRequestDTO
import com.norbevia.app.data.api.dto.request.UpdateProfileRequestDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.request.UpdateNotificationsRequest

class UpdateNotificationSettingsRequestMapper : Mapper<UpdateNotificationsRequest, UpdateNotificationsRequestDTO> {
    override fun UpdateNotificationsRequest.map(): UpdateNotificationsRequestDTO {
        // The settings are wrapped in the profile request's NotificationsDTO type. Hours and
        // minutes are each zero-padded to two digits, so 7 hours and 5 minutes becomes "07:05",
        // and a null initialTime leaves time null.
        return UpdateNotificationsRequestDTO(
            UpdateProfileRequestDTO.NotificationsDTO(
                push = notifications.allowPushes,
                email = notifications.allowEmails,
                time = notifications.initialTime
                    ?.let { "%02d:%02d".format(it.hours, it.minutes) },
                use_morning_notification = notifications.allowMorningNotifications,
                use_message_notification = notifications.allowMessageNotifications,
                use_community_notification = notifications.allowCommunityNotifications,
            )
        )
    }
}
