/*
 * Binds a message row from another participant. It loads the sender avatar through Picasso, then
 * rebuilds the row's container with a layout chosen by content kind. Finally it hands that
 * container and the content to the binder's MessageContentBinder, so clearing, inflating and
 * binding must run in that order.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.domain.presentation.message.MessageListView.Item
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.squareup.picasso.Picasso

class MessageOtherBinder : BaseAdapterBinder<MessageListView.Item.OtherMessage>(
    itemClass = Item.OtherMessage::class,
    layoutId = R.layout.item_message_other
) {
    private val messageContentBinder: MessageContentBinder = MessageContentBinder()

    override fun onBind(view: View, position: Int, item: Item.OtherMessage) {
        Picasso
            .get()
            .load(item.avatarUrl)
            .into(view.findViewById<ImageView>(R.id.avatar))

        val container = view.findViewById<FrameLayout>(R.id.container)
        // Recycled rows still hold the previous message's inflated layout; without clearing, a
        // second child would stack in the container.
        container.removeAllViews()

        // The when has no else, so a new content kind will not compile until it maps to a layout;
        // attachToRoot true adds the inflated view to the container.
        LayoutInflater
            .from(view.context)
            .inflate(
                when (item.content) {
                    is MessageList.Content.Text -> R.layout.item_message_other_text
                    is MessageList.Content.Image -> R.layout.item_message_other_image
                    is MessageList.Content.Video -> R.layout.item_message_other_video
                    is MessageList.Content.Audio -> R.layout.item_message_other_audio
                    is MessageList.Content.Attachment -> R.layout.item_message_other_attachment
                    is MessageList.Content.GIF -> R.layout.item_message_gif_other
                },
                view.findViewById<FrameLayout>(R.id.container),
                true
            )

        messageContentBinder.bind(view.findViewById<FrameLayout>(R.id.container), item.content)
    }

}
