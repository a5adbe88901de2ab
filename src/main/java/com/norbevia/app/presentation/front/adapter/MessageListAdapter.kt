/*
 * Shows MessageListView.Item entries through four binders: header and footer binders that need a
 * Context, plus binders for own and other messages. After the base class binds a row, the adapter
 * adds a tap listener that passes the bound item to onItemClick.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.Context
import android.view.View
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.presentation.front.adapter.binder.message.MessageFooterBinder
import com.norbevia.app.presentation.front.adapter.binder.message.MessageHeaderBinder
import com.norbevia.app.presentation.front.adapter.binder.message.MessageOtherBinder
import com.norbevia.app.presentation.front.adapter.binder.message.MessageOwnBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class MessageListAdapter(
  context: Context,
  private val onItemClick: (MessageListView.Item) -> Unit
) : BinderAdapter<MessageListView.Item>(
    MessageHeaderBinder(context),
    MessageFooterBinder(context),
    MessageOwnBinder(),
    MessageOtherBinder()
) {

  override fun onBind(view: View, position: Int, item: MessageListView.Item) {
    super.onBind(view, position, item)
    // This runs after super.onBind, so it replaces any click listener set on the same root view
    // during binding.
    view.setOnClickListener { onItemClick(item) }
  }

}
