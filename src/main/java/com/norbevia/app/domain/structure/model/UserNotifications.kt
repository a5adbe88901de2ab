/*
 * Holds a user's notification switches and an optional initial time of hours and minutes.
 */
package com.norbevia.app.domain.structure.model

data class UserNotifications(
    val allowPushes: Boolean,
    val allowEmails: Boolean,
    val allowMorningNotifications: Boolean? = null,
    val allowMessageNotifications: Boolean? = null,
    val allowCommunityNotifications: Boolean,
    val initialTime: Time?,
) {

    data class Time(
        val hours: Int,
        val minutes: Int,
    )

}
