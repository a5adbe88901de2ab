/*
 * Binds each conversation row with its avatar, name, last message, a time label whose format
 * depends on message age, and three swipe buttons that report a status choice. Rows come from
 * ItemsAdapter, which asks for the layout, an id and a bind for each item. onBind sends row taps
 * to onItemClick, and each swipe button to onItemStatusClick with its own status. After reporting
 * a status, the button closes the row's swipe layout.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.ConversationListView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ConversationList
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.squareup.picasso.Picasso
import java.text.DateFormat
import java.util.Calendar

class ConversationListAdapter(context : Context, private val onItemClick : (itemView : ConversationList.Item) -> Unit, private val onItemStatusClick : (itemView : ConversationList.Item, status : ConversationListView.Status) -> Unit) : ItemsAdapter<ConversationList.Item>()
{
    /**
     * The four formatters come from string resources through the dateFormatter delegate; which one
     * formats the time label is decided in onBind.
     */
    private val todayFormatter : DateFormat by context.dateFormatter(R.string.message_dateformat_today)
    private val weekFormatter : DateFormat by context.dateFormatter(R.string.message_dateformat_week)
    private val yearFormatter : DateFormat by context.dateFormatter(R.string.message_dateformat_year)
    private val otherFormatter : DateFormat by context.dateFormatter(R.string.message_dateformat_old)

    override fun getLayoutId(viewType : Int) = R.layout.item_conversation

    init
    {
        // Stable ids depend on getId giving the same value for the same conversation across
        // refreshes.
        setHasStableIds(true)
    }

    /**
     * The id comes from the hash of the conversation id, so it does not change when the row's
     * content changes.
     */
    override fun getId(item : ConversationList.Item) = item.id.hashCode().toLong()
    override fun onBind(view : View, position : Int, item : ConversationList.Item)
    {
        // An empty avatar URL is turned into null, so Picasso never gets an empty path string.
        Picasso.get().load(item.avatarUrl.takeUnless { it.isEmpty() }).into(view.findViewById<ImageView>(R.id.avatar))

        view.findViewById<TextView>(R.id.name).text = item.name
        view.findViewById<TextView>(R.id.text).text = item.lastContent

        val ld = CalendarDay(item.lastDate)

        // The branches are tested in order, so the newest range wins. A message from 3 days ago is
        // older than 24 hours but newer than one week back, so it gets weekFormatter.
        view.findViewById<TextView>(R.id.time).text = when {
            // This branch is a rolling 24-hour window, compared as exact instants, not a
            // calendar-day check.
            item.lastDate > Calendar.getInstance().also { it.add(Calendar.DATE, -1) }.time -> todayFormatter
            ld > CalendarDay { add(Calendar.WEEK_OF_MONTH, -1) } -> weekFormatter
            ld > CalendarDay { add(Calendar.YEAR, -1) } -> yearFormatter
            else -> otherFormatter
        }.format(item.lastDate)

        // The typeface is set on every bind, so a recycled row that was unread does not stay bold.
        val style = if (item.isUnread) Typeface.BOLD else Typeface.NORMAL
        view.findViewById<TextView>(R.id.name).setTypeface(null, style)
        view.findViewById<TextView>(R.id.time).setTypeface(null, style)

        // The three buttons differ only in views, status and active flag.
        displayButton(
            view.findViewById(R.id.buttonUnread),
            view.findViewById(R.id.buttonUnreadIcon),
            view.findViewById(R.id.buttonUnreadText),
            { onItemStatusClick.invoke(item, ConversationListView.Status.UNREAD); view.findViewById<SwipeRevealLayout>(R.id.container).close(true) },
            item.isUnread
        )
        displayButton(
            view.findViewById(R.id.buttonFollowup),
            view.findViewById(R.id.buttonFollowupIcon),
            view.findViewById(R.id.buttonFollowupText),
            { onItemStatusClick.invoke(item, ConversationListView.Status.FOLLOWUP); view.findViewById<SwipeRevealLayout>(R.id.container).close(true) },
            item.isFollowUp
        )
        displayButton(
            view.findViewById(R.id.buttonDone),
            view.findViewById(R.id.buttonDoneIcon),
            view.findViewById(R.id.buttonDoneText),
            { onItemStatusClick.invoke(item, ConversationListView.Status.DONE); view.findViewById<SwipeRevealLayout>(R.id.container).close(true) },
            item.isDone
        )

        view.findViewById<ConstraintLayout>(R.id.containerItem).setOnClickListener { onItemClick.invoke(item) }
    }

    /**
     * Wires one swipe button: its click runs onClick, and isActive picks both the background
     * drawable and the tint shared by icon and label.
     */
    private fun displayButton(container : View, icon : ImageView, text : TextView, onClick : () -> Unit, isActive: Boolean)
    {
        container.setOnClickListener { onClick.invoke() }
        container.setBackgroundResource(
            if (isActive)
                R.drawable.background_button_swipe_active
            else
                R.drawable.background_button_swipe_inactive
        )
        val tintColor = if (isActive) R.color.text_submit else R.color.text_primary
        icon.setResourceColor(tintColor)
        text.setResourceColor(tintColor)
    }
}
