/*
 * Pairs a workout id with the compelete flag; userID is optional.
 */
package com.norbevia.app.domain.structure.request

data class CompleteWorkoutRequest(
    val userID: String = "",
    val id: String,
    val compelete: Boolean
)
