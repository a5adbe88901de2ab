/*
 * Binds a MentionAndReactionItem into the item_mentions_and_reactions_entry layout as a fixed row:
 * a tap on the row calls onClick.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.MentionAndReactionItem
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class MentionsAndReactionsBinder(
  val onClick: () -> Unit
) : BaseAdapterBinder<MentionAndReactionItem>(
    MentionAndReactionItem::class,
    R.layout.item_mentions_and_reactions_entry
) {

  override fun onBind(view: View, position: Int, item: MentionAndReactionItem) {
    view.setOnClickListener { onClick() }
    val title = view.findViewById<TextView>(R.id.title)
    // The item's fields are never read, so every bound row shows the same resource text.
    title.text = view.context.getText(R.string.mentions_and_reactions)
  }

}
