/*
 * Carries only the integer id of a post, wrapped by LikedPostDTO.
 */
package com.norbevia.app.data.api.dto.model

data class LikedPost(
    val id: Int
)
