package com.norbevia.app.data.api.dto.request

/**
 * DTO para reportar publicaciones en la comunidad
 */
data class ReportPostRequestDTO(
    val community_post_id: Int,
    val comment: String
)
