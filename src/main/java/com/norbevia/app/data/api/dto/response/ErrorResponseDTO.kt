/*
 * Holds an error response: an optional message and a required error code.
 */
package com.norbevia.app.data.api.dto.response

data class ErrorResponseDTO(
    val error: String?,
    val errorCode: String
)
