/*
 * Community post item holding a single Post, compared by value.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.structure.model.Post

data class PostCommentItem(override val post: Post) : CommunityPostItem
