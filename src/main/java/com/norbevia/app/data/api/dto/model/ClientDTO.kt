/*
 * Client record nesting a ClientComplianceDTO; only the two last-update timestamps may be null.
 */
package com.norbevia.app.data.api.dto.model

data class ClientDTO(
    val avatarUrl: String,
    val compliance: ClientComplianceDTO,
    val email: String,
    val id: String,
    val chatThreadId: String,
    val messageLastUpdate: String?,
    val metricsLastUpdate: String?,
    val name: String,
)
