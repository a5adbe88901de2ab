package com.norbevia.app.data.api.dto.request

/**
 * DTO para añadir fotos de progreso
 */
data class AddPhotoRequestDTO(
    val image: String
)
