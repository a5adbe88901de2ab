/*
 * Immutable post record with ids, a nullable parent id, the community, the author and a creation
 * string.
 */
package com.norbevia.app.domain.structure.model

data class MentionedPost (
    val id: Int,
    val parentPostId: Int?,
    val communityId: Int,
    val createdAt: String,
    val user: CommunityUser,
    val communityTitle: String
)
