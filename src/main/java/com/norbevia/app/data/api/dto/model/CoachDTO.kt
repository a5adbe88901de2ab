/*
 * Carries a coach's numeric id, first and last names and avatar URL.
 */
package com.norbevia.app.data.api.dto.model

data class CoachDTO(
    val id: Int,
    val first_name: String,
    val last_name: String,
    val get_avatar_url: String,
)
