/*
 * Wraps a single LikedPost under the result field of a response.
 */
package com.norbevia.app.data.api.dto.model

data class LikedPostDTO(
    val result: LikedPost
)
