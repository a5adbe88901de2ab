package com.norbevia.app.data.api.dto.request

/**
 * DTO for adding a community.
 */
data class AddCommunityDTO(
    val id: Int? = null,
    val title: String,
    val image_url: String? = ""
)
