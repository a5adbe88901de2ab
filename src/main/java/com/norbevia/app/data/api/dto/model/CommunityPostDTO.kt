/*
 * Holds one community post or reply from the API, with nested replies in community_posts and
 * community_posts_summary. Equality and hashing use only id.
 */
package com.norbevia.app.data.api.dto.model

data class CommunityPostDTO(
    val id: Int,
    val community_id: Int,
    val user_id: Int,
    val community_post_id: Int?,
    val description: String,
    val archived_at: String?,
    val created_at: String,
    val updated_at: String,
    val likes_count: Int,
    val image_urls: List<String>?,
    val post_count: Int,
    val pinned: Boolean,
    val pinned_by: Int?,
    val user_likes: UserLikes?,
    val community_posts_summary: Array<CommunityPostDTO>?,
    val community_posts: Array<CommunityPostDTO>?,
    var isPost: Boolean = true,
    val mentionees: List<MentionDTO>?,
    val coach_mentionees: List<MentionDTO>?,
    val user: UserPostDTO,
) {
    // Posts are identified by id alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class. Every field except id is ignored, so two copies with
        // different text or likes are equal.
        if (javaClass != other?.javaClass) return false
        other as CommunityPostDTO
        return id == other.id
    }

    /**
     * Returning id keeps hashCode consistent with equals, so hashed collections keep one entry per
     * post id.
     */
    override fun hashCode(): Int = id
}
