/*
 * Holds one user id for a streaks request, empty by default.
 */
package com.norbevia.app.domain.structure.request

data class GetStreaksRequest(
    val userID: String="",
)
