/*
 * Builds the PendingIntent that a notification fires when tapped. CommunityNotificationResolver
 * supplies the intent for community payloads. Any other payload opens SplashScreenActivity.
 */
package com.norbevia.app.presentation.logic.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.norbevia.app.presentation.front.activity.SplashScreenActivity
import com.norbevia.app.presentation.logic.notification.resolver.CommunityNotificationResolver

class PendingIntentHandler(
    private val context: Context,
    private val communityResolver: CommunityNotificationResolver
) {
    fun resolve(notificationId: Int, payload: Map<String, String>): PendingIntent {
        val intent = if (communityResolver.isCommunityNotification(payload)) {
            communityResolver.resolve(payload)
        } else defaultIntent(payload)

        return PendingIntent.getActivity(context, notificationId, intent, 0)
    }

    private fun defaultIntent(payload: Map<String, String>): Intent {
        val launchIntent = Intent(context, SplashScreenActivity::class.java)
        // Each payload pair is copied as a string extra, so keys such as notificationType reach
        // the launched activity.
        payload.forEach { (key, value) ->
            try {
                launchIntent.putExtra(key, value)
            } catch (e: ClassCastException) { }
        }
        return launchIntent
    }
}
