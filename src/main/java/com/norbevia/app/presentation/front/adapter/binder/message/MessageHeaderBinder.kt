/*
 * Fills the date label of a day-separator row in the message list. It picks one of three
 * formatters, so today and yesterday get their own patterns and all other days use the general
 * one. All three formatters are built once per binder from string resources and format in UTC.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.content.Context
import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.domain.presentation.message.MessageListView.Item
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.dateFormatter

import java.util.Calendar

class MessageHeaderBinder(
    context: Context
) : BaseAdapterBinder<MessageListView.Item.Header>(
    itemClass = Item.Header::class,
    layoutId = R.layout.item_message_header
) {

    private val headerDateFormatter by context.dateFormatter(
        stringId = R.string.message_dateformat_header,
        timezone = TimeZones.UTC
    )

    private val headerTodayDateFormatter by context.dateFormatter(
        stringId = R.string.message_dateformat_header_today,
        timezone = TimeZones.UTC
    )

    private val headerYesterdayDateFormatter by context.dateFormatter(
        stringId = R.string.message_dateformat_header_yesterday,
        timezone = TimeZones.UTC
    )

    override fun onBind(view: View, position: Int, item: Item.Header) {
        val formatter = when (item.day) {
            CalendarDay.current() -> headerTodayDateFormatter
            // Yesterday's CalendarDay is built by subtracting one day from the current one. Both
            // checks are recomputed on each bind, so a row bound after midnight picks a different
            // formatter than before.
            CalendarDay { add(Calendar.DAY_OF_MONTH, -1) } -> headerYesterdayDateFormatter
            else -> headerDateFormatter
        }

        view.findViewById<TextView>(R.id.date).text = formatter.format(item.day.toDate())
    }
}
