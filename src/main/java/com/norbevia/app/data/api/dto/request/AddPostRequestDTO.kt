package com.norbevia.app.data.api.dto.request

/**
 * DTO para añadir posts
 */
data class AddPostRequestDTO(
    val community_post: PostDTO
)
