/*
 * Pairs a community member's user_id with that member's user record.
 */
package com.norbevia.app.data.api.dto.model

data class CommunityUserDTO(
    val user_id: Int,
    val user: UserDTO,
) {
    // Community users are identified by user_id alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CommunityUserDTO
        return user_id == other.user_id
    }

    /**
     * Matches equals, so sets keep one entry per user_id.
     */
    override fun hashCode(): Int = user_id
}
