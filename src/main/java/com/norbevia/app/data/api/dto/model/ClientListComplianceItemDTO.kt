/*
 * Holds one client's id, name and avatar URL, plus a compliance tally of done against all.
 */
package com.norbevia.app.data.api.dto.model

data class ClientListComplianceItemDTO(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val compliance: ComplianceDTO
) {
    /**
     * The type may be null; both counts are required.
     */
    data class ComplianceDTO(
        val type: String?,
        val done: Int,
        val all: Int
    )
}
