/*
 * Converts a domain profile update into the request DTO sent to the API. It flattens the timezone
 * to its ID string and moves the notification flags and start time into a nested notifications
 * DTO.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.request.UpdateProfileRequestDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.request.UpdateProfileRequest

class UpdateProfileRequestMapper : Mapper<UpdateProfileRequest, UpdateProfileRequestDTO> {
    override fun UpdateProfileRequest.map(): UpdateProfileRequestDTO {
        // The start time is sent as zero-padded "HH:MM" text, so hours 7 and minutes 5 become
        // "07:05". A null start time is sent as null.
        return UpdateProfileRequestDTO(
                timezone = timezone.id,
                automaticTimeZoneSetup = automaticTimezone,
                notifications = UpdateProfileRequestDTO.NotificationsDTO(
                        push = notifications.allowPushes,
                        email = notifications.allowEmails,
                        time = notifications.initialTime?.let { "%02d:%02d".format(it.hours, it.minutes) },
                        use_morning_notification = notifications.allowMorningNotifications,
                        use_message_notification = notifications.allowMessageNotifications,
                        use_community_notification = notifications.allowCommunityNotifications))
    }
}
