/*
 * Binds a message row sent by the current user, like the other-participant binder but without an
 * avatar. It empties the container, inflates the own-side layout for the content kind into it, and
 * passes the container and content to its own MessageContentBinder.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.domain.presentation.message.MessageListView.Item
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class MessageOwnBinder : BaseAdapterBinder<MessageListView.Item.OwnMessage>(
    itemClass = Item.OwnMessage::class,
    layoutId = R.layout.item_message_own
) {

    private val messageContentBinder: MessageContentBinder = MessageContentBinder()

    override fun onBind(view: View, position: Int, item: Item.OwnMessage) {
        // Clearing first keeps a recycled row from showing the last message's layout beside the
        // new one.
        view.findViewById<FrameLayout>(R.id.container).removeAllViews()

        LayoutInflater
            .from(view.context)
            .inflate(
                when (item.content) {
                    is MessageList.Content.Text -> R.layout.item_message_own_text
                    is MessageList.Content.Image -> R.layout.item_message_own_image
                    is MessageList.Content.Video -> R.layout.item_message_own_video
                    is MessageList.Content.Audio -> R.layout.item_message_own_audio
                    is MessageList.Content.Attachment -> R.layout.item_message_own_attachment
                    is MessageList.Content.GIF -> R.layout.item_message_gif_own
                },
                view.findViewById<FrameLayout>(R.id.container),
                true
            )


        // Runs after inflation, so the bind call receives the container already holding the layout
        // for this content kind.
        messageContentBinder.bind(view.findViewById<FrameLayout>(R.id.container), item.content)
    }

}
