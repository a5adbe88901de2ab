/*
 * Builds the domain user profile from the API DTO, the reverse of the update mapping. It joins
 * first and last name with a space and parses the start time text back into numbers, so "07:30"
 * becomes Time(7, 30).
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.domain.structure.model.UserProfile
import java.util.TimeZone

class UserProfileMapper : Mapper<UserProfileDTO, UserProfile> {
    override fun UserProfileDTO.map(): UserProfile {
        // With automatic setup on, the stored zone is ignored and the device default is used.
        // Otherwise an unrecognised ID falls back to GMT, as TimeZone.getTimeZone does. A null
        // email flag counts as off, and time text without a colon or with non-numeric parts
        // throws.
        return UserProfile(
                id = id,
                name = "$firstName $lastName",
                email = email,
                avatar = avatarUrl,
                timezone = if (automaticTimeZoneSetup) TimeZone.getDefault() else TimeZone.getTimeZone(timezone),
                automaticTimezone = automaticTimeZoneSetup,
                notifications = UserNotifications(
                        allowPushes = notifications.push,
                        allowEmails = notifications.email ?: false,
                        allowMorningNotifications = notifications.use_morning_notification,
                        allowMessageNotifications = notifications.use_message_notification,
                        allowCommunityNotifications = notifications.use_community_notification,
                        initialTime = notifications.time
                                ?.split(":")
                                ?.let { UserNotifications.Time(it[0].toInt(), it[1].toInt()) }))
    }
}
