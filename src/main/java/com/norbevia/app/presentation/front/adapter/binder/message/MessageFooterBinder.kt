/*
 * Fills the date text of a message-list footer row with one of three resource strings. Each string
 * is formatted with the item's name and its date, rendered by a formatter that is built once per
 * binder from a string-resource pattern.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.content.Context
import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.domain.presentation.message.MessageListView.Item
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.dateFormatter

class MessageFooterBinder(
    context: Context
) : BaseAdapterBinder<MessageListView.Item.Footer>(
    itemClass = Item.Footer::class,
    layoutId = R.layout.item_message_footer
) {

    private val footerDateFormatter by context.dateFormatter(
        stringId = R.string.message_dateformat_footer,
    )

    override fun onBind(view: View, position: Int, item: Item.Footer) {
        view.findViewById<TextView>(R.id.date).text = view.context.getString(
            when {
                // The client role wins over the coach flag: a client always sees the client-coach
                // text, and only for other roles does isCoach decide, so isCoach=false gives the
                // coach-client text.
                NorbeViaApplication.instance.isClient -> R.string.message_footer_client_coach
                item.isCoach -> R.string.message_footer_coach_coach
                else -> R.string.message_footer_coach_client
            },

            item.name, footerDateFormatter.format(item.date)
        )
    }
}
