package com.norbevia.app.data.api.dto.request

/**
 * DTO para cambiar la contraseña
 */
data class ChangePasswordRequestDTO(
    val newPassword: String
)
