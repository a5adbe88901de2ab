/*
 * Groups a java.util.TimeZone, an automatic-timezone flag and notification settings into one
 * immutable value.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.UserNotifications
import java.util.TimeZone

data class UpdateProfileRequest(
    val timezone: TimeZone,
    val automaticTimezone: Boolean,
    val notifications: UserNotifications,
)
