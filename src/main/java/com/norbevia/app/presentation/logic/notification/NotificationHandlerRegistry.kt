/*
 * Hands a push payload to the handler registered for its notificationType and reports whether that
 * handler consumed it.
 */
package com.norbevia.app.presentation.logic.notification

import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler

class NotificationHandlerRegistry {
    private val handlers: Map<String, NewMessageNotificationHandler> = mapOf(
        "NEW_MESSAGE" to NewMessageNotificationHandler()
    )

    fun handle(data: Map<String, String>): Boolean {
        // A missing type becomes the text "null", which matches no key, so handle returns false.
        val type = data["notificationType"].toString()
        return handlers[type]?.handle(data) ?: false
    }
}
