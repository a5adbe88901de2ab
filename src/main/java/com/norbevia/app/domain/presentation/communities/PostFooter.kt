/*
 * Wraps a Post as the footer kind of CommunityPostItem entry.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.structure.model.Post

data class PostFooter(override val post: Post) : CommunityPostItem
