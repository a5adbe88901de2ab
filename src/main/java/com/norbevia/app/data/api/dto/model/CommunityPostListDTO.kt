/*
 * Wraps a list response whose result array may be null.
 */
package com.norbevia.app.data.api.dto.model

data class CommunityPostListDTO(
    val result: Array<CommunityPostDTO>?
)
