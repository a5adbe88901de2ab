package com.norbevia.app.data.api.dto.request

/**
 * DTO for adding a message.
 */
data class AddMessageRequestDTO(
    val body: String? = null,
    val file: String? = null,
    val file_type: String? = null,
    val attachment_duration: Int = 0,
    val gif_url: String? = ""
)
