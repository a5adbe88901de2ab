/*
 * Pairs a user id with a post id; neither has a default.
 */
package com.norbevia.app.domain.structure.request

data class AddLikeToPostRequest (
    val userId: Int,
    val postId: Int
)
