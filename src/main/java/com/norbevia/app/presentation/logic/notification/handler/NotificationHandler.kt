/*
 * Contract for objects that act on a push payload's string map and return a Boolean result.
 */
package com.norbevia.app.presentation.logic.notification.handler

interface NotificationHandler {
    fun handle(data: Map<String, String>): Boolean
}
