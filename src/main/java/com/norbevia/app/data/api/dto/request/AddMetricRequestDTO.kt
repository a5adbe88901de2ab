package com.norbevia.app.data.api.dto.request

/**
 * DTO para añadir métricas
 */
data class AddMetricRequestDTO(
    val date: String,
    val value: Double
)
