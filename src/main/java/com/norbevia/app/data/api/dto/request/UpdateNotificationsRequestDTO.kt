package com.norbevia.app.data.api.dto.request

/**
 * DTO para actualizar notificaciones
 */
data class UpdateNotificationsRequestDTO(
    val notifications: UpdateProfileRequestDTO.NotificationsDTO
)
