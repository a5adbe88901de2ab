/*
 * Holds a numeric id, a name and an avatar URL string.
 */
package com.norbevia.app.domain.structure.model

data class UserPost(
    val id: Int,
    val name: String,
    val avatarUrl: String
)
