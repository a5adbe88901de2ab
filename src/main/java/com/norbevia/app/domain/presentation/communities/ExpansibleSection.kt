/*
 * Wraps one Post so it can be listed as a CommunityPostItem.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.structure.model.Post

data class ExpansibleSection(override val post: Post) : CommunityPostItem
