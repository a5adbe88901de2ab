/*
 * Binds the current-streak card. It shows the streak result as a number beside two fixed labels
 * from string resources, and passes the item to the onClick callback when the share button is
 * tapped.
 */
package com.norbevia.app.presentation.front.adapter.binder.progress

import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

import kotlinx.android.synthetic.main.progress_item_streaks.view.*

class ProgressStreaksBinder(
    private val onClick: (ProgressView.Item.Streak) -> Unit
) : BaseAdapterBinder<ProgressView.Item.Streak>(
    itemClass = ProgressView.Item.Streak::class,
    layoutId = R.layout.progress_item_streaks
) {

    override fun onBind(view: View, position: Int, item: ProgressView.Item.Streak) {
        // result is shown through plain toString(), with no locale number formatting.
        view.daysInARow.text = item.result.toString()
        view.days.text = view.context.getString(R.string.days_in_a_row)
        view.title.text = view.context.getString(R.string.current_streak)
        // Only the share button reacts to taps, not the whole card.
        view.shareStreaks.setOnClickListener {
            onClick(item)
        }
    }

}
