/*
 * Wraps a single integer likeId as an immutable value.
 */
package com.norbevia.app.domain.structure.request

data class RemoveLikeFromPostRequest(
    val likeId: Int
)
