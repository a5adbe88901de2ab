/*
 * Identifies a post's comments by post id together with a user id.
 */
package com.norbevia.app.domain.structure.request

data class GetPostCommentsRequest(val postId: Int, val userId: Int)
