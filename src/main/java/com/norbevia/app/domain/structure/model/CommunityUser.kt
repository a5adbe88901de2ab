/*
 * Community member whose membership and coach flags are mutable and default to false.
 */
package com.norbevia.app.domain.structure.model

data class CommunityUser(
    val id: Int,
    val name: String,
    val avatarUrl: String,
    var isInCommunity: Boolean=false,
    var isCoach: Boolean=false
)
