/*
 * Names the post to delete by its Int postId, with no default.
 */
package com.norbevia.app.domain.structure.request

data class DeletePostRequest(
    val postId: Int
)
