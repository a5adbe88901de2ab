package com.norbevia.app.data.api.dto.request

/**
 * DTO para reseting de contraseña
 */
data class ResetPasswordRequestDTO(
    val email: String
)
