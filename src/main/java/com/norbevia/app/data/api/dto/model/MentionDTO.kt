/*
 * Pairs a numeric id with a display name for a mention.
 */
package com.norbevia.app.data.api.dto.model

data class MentionDTO(
    val id: Int,
    val display_name: String
)
