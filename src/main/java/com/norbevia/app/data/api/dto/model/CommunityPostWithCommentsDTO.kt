/*
 * Wraps a single-post response whose result is nullable and null by default.
 */
package com.norbevia.app.data.api.dto.model

data class CommunityPostWithCommentsDTO(
    val result: CommunityPostDTO? = null,
)
