package com.norbevia.app.data.api.dto.request

/**
 * DTO para cambiar el avatar del usuario
 */
data class ChangeAvatarRequestDTO(
    val avatar: String
)
