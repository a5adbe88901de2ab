/*
 * Receives push messages and decodes their JSON data extra into a string map, which
 * NotificationHandlerRegistry gets first. Only when no handler consumes the message does the
 * receiver post a system notification. PendingIntentHandler builds the tap target for that
 * notification. One random id serves as both the PendingIntent request code and the notification
 * id.
 */
package com.norbevia.app.presentation.logic.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cloudfiveapp.push.PushMessageReceiver
import com.norbevia.app.R
import com.google.gson.Gson
import kotlin.random.Random

class CloudFivePushMessageReceiver(
    private val gson: Gson,
    private val context: Context,
    private val registry: NotificationHandlerRegistry,
    private val pendingIntent: PendingIntentHandler
): PushMessageReceiver {
    companion object {
        private val channelId = "Notifications"
    }

    override fun onPushMessageReceived(intent: Intent) {
        // A missing or unparseable data extra becomes an empty map, so the message still falls
        // through to a plain notification.
        val data = parseOptionalJson<Map<String, String>>(intent.getStringExtra("data")) ?: emptyMap<String, String>()
        
        if (registry.handle(data)) {
            return
        }

        // A fresh random id keeps each notification from replacing the previous one. Because it is
        // also the request code, the PendingIntents stay distinct as well.
        val notificationId = Random.nextInt()
        val pendingIntent = pendingIntent.resolve(notificationId, data)
        presentNotification(intent, pendingIntent, notificationId)
    }

    private fun presentNotification(
        intent: Intent,
        pendingIntent : PendingIntent,
        notificationId: Int
    ) {
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(intent.getStringExtra("alert"))
            .setContentText(intent.getStringExtra("message"))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.icon_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on; re-creating one with the same id is allowed, so
        // this runs before every notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.getString(R.string.message_notification_channel),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        notificationManager.notify(notificationId, notification)
    }

    /**
     * A null input, or any exception Gson throws, yields null.
     */
    private inline fun <reified T> parseOptionalJson(input: String?): T? {
        return input?.let {
            runCatching { gson.fromJson(it, T::class.java) }.getOrNull()
        }
    }
}
