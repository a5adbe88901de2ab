/*
 * Pairs a community id with an optional post id, null by default.
 */
package com.norbevia.app.domain.presentation.communities

data class PostId(
    val communityId: Int,
    val postId: Int? = null
)
