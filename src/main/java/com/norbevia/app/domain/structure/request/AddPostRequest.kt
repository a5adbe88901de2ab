/*
 * Holds the data for a community post. userId, communityId and description are required, and id
 * must be passed but may be null. Every other field defaults to null or false.
 */
package com.norbevia.app.domain.structure.request

data class AddPostRequest(
    val id: Int?,
    val userId: Int,
    val postId: Int? = null,
    val communityId: Int,
    val description: String,
    val imageUrls: List<String>? = null,
    val isCommentPost: Boolean = false,
    val isPinned: Boolean = false,
    val pinnedBy: Int? = null,
    val mentionMemberIds: List<Int>? = null,
    val coachMemberIds: List<Int>? = null,
    val communityMention: Boolean = false
)
