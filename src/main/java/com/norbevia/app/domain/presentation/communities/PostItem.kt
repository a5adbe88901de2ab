/*
 * Wraps a Post as a CommunityPostItem entry, alongside PostFooter.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.structure.model.Post

data class PostItem(override val post: Post) : CommunityPostItem
