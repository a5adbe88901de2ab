/*
 * Wraps a Post; the presenter builds these as PostItem or PostCommentItem.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.structure.model.Post

interface CommunityPostItem{
    val post: Post
}
