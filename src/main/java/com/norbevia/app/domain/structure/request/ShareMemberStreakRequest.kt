/*
 * Holds one userID string, which is empty unless a value is passed in.
 */
package com.norbevia.app.domain.structure.request

data class ShareMemberStreakRequest(
    val userID: String = "",
)
