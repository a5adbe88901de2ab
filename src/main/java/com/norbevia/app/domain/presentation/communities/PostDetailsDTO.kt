/*
 * Serializable post, community and user ids; commentId may be null.
 */
package com.norbevia.app.domain.presentation.communities

import java.io.Serializable

data class PostDetailsDTO(val postId: Int, val communityId: Int, val userId: Int, val commentId: Int?) : Serializable
