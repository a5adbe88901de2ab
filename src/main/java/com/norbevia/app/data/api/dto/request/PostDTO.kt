/*
 * Holds one community post, which AddPostRequestDTO wraps as community_post; only community_id,
 * user_id, description and community_mention have no default.
 */
package com.norbevia.app.data.api.dto.request

/**
 * The optional fields default to null, except pinned, which defaults to false.
 */
data class PostDTO(
    val community_id: Int,
    val user_id: Int,
    val description: String,
    val id: Int? = null,
    val image_urls: List<String>? = null,
    val community_post_id: Int? = null,
    val pinned: Boolean? = false,
    val pinned_by: Int? = null,
    val mentioned_coaches_ids: List<Int>? = null,
    val mentioned_members_ids: List<Int>? = null,
    val community_mention: Boolean
)
