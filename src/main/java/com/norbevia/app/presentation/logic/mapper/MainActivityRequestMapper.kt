/*
 * Turns the extras Bundle of a launch intent into a MainActivity.Request, choosing by its
 * notificationType string whether to set a conversation id or a task day.
 */
package com.norbevia.app.presentation.logic.mapper

import android.os.Bundle
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.presentation.front.activity.MainActivity

class MainActivityRequestMapper : Mapper<Bundle, MainActivity.Request> {
    override fun Bundle.map() : MainActivity.Request {
        // An unknown or missing type gives an empty Request, and a missing date leaves tasksDay
        // null without calling ApiDates.parseDay.
        return when (getString("notificationType")) {
            "NEW_MESSAGE" -> MainActivity.Request(
                conversationId = getString("chatThreadId")
            )
            "CURRENT_DAY_TASKS", "PREVIOUS_DAY_PENDING_TASKS" -> MainActivity.Request(
                tasksDay = getString("date")?.let { date ->
                    ApiDates.parseDay(date)
                }
            )
            else -> MainActivity.Request()
        }
    }
}
