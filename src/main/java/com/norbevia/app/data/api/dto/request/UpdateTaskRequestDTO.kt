/*
 * Pairs a task id with a new status string for an update.
 */
package com.norbevia.app.data.api.dto.request

data class UpdateTaskRequestDTO(
    val id: String,
    val status: String
)
