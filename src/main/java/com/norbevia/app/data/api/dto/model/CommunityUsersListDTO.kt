/*
 * Wraps a community member list response whose result is never null.
 */
package com.norbevia.app.data.api.dto.model

data class CommunityUsersListDTO(
    val result: Array<CommunityUserDTO>,
)
