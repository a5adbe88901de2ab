/*
 * Carries a user's id, display name and avatar URL, with no email or separate names.
 */
package com.norbevia.app.data.api.dto.model

data class UserPostDTO(
    val id: Int,
    val display_name: String,
    val get_avatar_url: String
)
