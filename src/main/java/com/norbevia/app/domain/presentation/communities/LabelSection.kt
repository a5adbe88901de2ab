/*
 * Wraps one Post as a CommunityPostItem; equality and hashing come from that post.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.structure.model.Post

data class LabelSection(override val post: Post) : CommunityPostItem {
}
