/*
 * Decides whether an incoming push payload should refresh the message list and forwards any badge
 * count. The message listener and count listener live in the companion object, so every handler
 * instance shares the same single pair. handle reads both at call time, so a payload that arrives
 * while nothing is registered changes nothing and returns false.
 */
package com.norbevia.app.presentation.logic.notification.handler

import com.norbevia.app.domain.structure.request.GetMessageListRequest

class NewMessageNotificationHandler : NotificationHandler {

    interface Listener {
        fun onNewMessage()
        val request: GetMessageListRequest
    }

    interface CountListener {
        fun onNewCount(count: Int)
    }

    override fun handle(data: Map<String, String>): Boolean {
        // A "badge" value that is missing or not an integer is skipped, and no count callback
        // fires.
        data["badge"]?.toIntOrNull()?.let { countListener?.onNewCount(it) }
        // A coach refreshes when no conversation is open (empty id) or the payload's
        // "chatThreadId" matches. For example, open id "42" with thread "42" refreshes, but thread
        // "7" does not.
        val shouldRefresh = when (val request = listener?.request) {
            null -> false
            is GetMessageListRequest.Client -> true
            is GetMessageListRequest.Coach -> request.conversationId.isEmpty()
                || request.conversationId == data["chatThreadId"]
        }

        if (shouldRefresh) {
            listener?.onNewMessage()
        }

        // True only when the listener was actually told to refresh.
        return shouldRefresh
    }

    companion object {
        private var listener: Listener? = null
        private var countListener: CountListener? = null

        fun registerListener(listener: Listener) {
            this.listener = listener

            // Registering a client screen resets the count to 0 at once.
            if (listener.request is GetMessageListRequest.Client) {
                countListener?.onNewCount(0)
            }
        }

        fun unregisterListener() {
            this.listener = null
        }

        fun registerCountListener(countListener: CountListener) {
            this.countListener = countListener
        }

        fun unregisterCountListener() {
            this.countListener = null
        }
    }
}
