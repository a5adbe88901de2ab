/*
 * Lists MentionedPost items with a single NotificationMentionBinder, which receives the onClick
 * callback unchanged.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.presentation.front.adapter.binder.mention.NotificationMentionBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class NotificationMentionsAdapter(
  onClick: (MentionedPost) -> Unit
) : BinderAdapter<MentionedPost>(
  NotificationMentionBinder(onClick)
)
