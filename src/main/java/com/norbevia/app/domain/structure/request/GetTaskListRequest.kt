/*
 * Asks for one day's tasks, either as a coach for a client id or as the client.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.CalendarDay

sealed class GetTaskListRequest {
    /**
     * Both variants supply the day, so callers can read it without matching on the subtype.
     */
    abstract val day: CalendarDay

    data class Coach(val clientId: String, override val day: CalendarDay) : GetTaskListRequest()
    data class Client(override val day: CalendarDay) : GetTaskListRequest()
}
