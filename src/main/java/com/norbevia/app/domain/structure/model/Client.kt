/*
 * Holds a client's identity, contact and conversation id, plus Details with a nullable compliance
 * level, a progress range and the dates of the last metric and message.
 */
package com.norbevia.app.domain.structure.model

data class Client(
        val id: String,
        val name: String,
        val email: String,
        val avatarUrl: String,
        val conversationId: String,
        val details: Details
) {

    data class Details(
            val compliance: Compliance?,
            val progress: IntRange,
            val lastMetric: CalendarDay?,
            val lastMessage: CalendarDay?
    )

    enum class Compliance {
        LOW, HIGH, AT_RISK
    }
}
