/*
 * Wraps a UserNotifications value as the only field of the data class.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.UserNotifications

data class UpdateNotificationsRequest(
    val notifications: UserNotifications,
)
