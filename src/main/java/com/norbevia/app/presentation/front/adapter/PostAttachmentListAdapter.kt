/*
 * Lists PostResource attachments with one PostAttachmentBinder; removeAttachment takes a
 * PhotoToRemove rather than the PostResource itself and goes straight to the binder.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.adapter.binder.community.PostAttachmentBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class PostAttachmentListAdapter(
  removeAttachment: (PhotoToRemove) -> Unit
) : BinderAdapter<PostResource>(
  PostAttachmentBinder(removeAttachment)
)
