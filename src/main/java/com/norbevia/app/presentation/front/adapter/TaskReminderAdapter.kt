/*
 * Shows reminder tasks between a fixed header row and a submit footer row, so adapter positions
 * are shifted by one from the items list. setItems and setLoading replace state and rebind every
 * row. While loading, the footer shows a spinner instead of its icon, and its button calls
 * onSubmit. Item rows load an optional remote vector icon and report taps through onClick.
 */
package com.norbevia.app.presentation.front.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.TaskReminderView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapter
import com.norbevia.app.presentation.front.base.adapter.ViewHolder
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.paintColor
import com.norbevia.app.presentation.util.extension.setAttributeColor
import com.norbevia.app.presentation.util.extension.setLoading
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import kotlinx.android.synthetic.main.item_reminder_footer.view.*
import kotlinx.android.synthetic.main.item_task_entry.view.*

class TaskReminderAdapter(
    private val onClick: (TaskReminderView.Item) -> Unit,
    private val onSubmit: () -> Unit
) : BaseAdapter() {
    
    init {
        setHasStableIds(true)
    }
    
    // Read only when the footer is bound, so a change shows through the notifyDataSetChanged in
    // setLoading.
    private var loading = false
    
    private val items = mutableListOf<TaskReminderView.Item>()
    
    // Copies the given elements into the adapter's own list, so later edits to the caller's list
    // are not seen until setItems runs again.
    fun setItems(items: List<TaskReminderView.Item>) {
        this.items.clear()
        this.items += items
        notifyDataSetChanged()
    }
    
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }
    
    // Skips the header row; valid only for positions 1 to items.size.
    private fun itemAt(position: Int): TaskReminderView.Item {
        return items[position - 1]
    }
    
    // Two extra rows, header and footer: with 3 items the count is 5, the header is at 0, the
    // items are at 1 to 3 and the footer is at 4, so position 2 reads items[1].
    override fun getItemCount(): Int {
        return items.size + 2
    }
    
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            getHeaderPosition() -> TYPE_HEADER
            getFooterPosition() -> TYPE_FOOTER
            else -> TYPE_ITEM
        }
    }
    
    // Header and footer keep fixed constant IDs across data changes, while item rows use the
    // item's hash code to meet setHasStableIds in init.
    override fun getItemId(position: Int): Long {
        return when (position) {
            getHeaderPosition() -> -1221270899
            getFooterPosition() -> -1268861541
            else -> itemAt(position).hashCode().toLong()
        }
    }
    
    @LayoutRes
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_HEADER -> R.layout.item_reminder_header
            TYPE_ITEM -> R.layout.item_task_entry
            TYPE_FOOTER -> R.layout.item_reminder_footer
            else -> throw IllegalArgumentException()
        }
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            when (position) {
                getHeaderPosition() -> Unit // do nothing
                
                getFooterPosition() -> {
                    buttonSubmit.setOnClickListener { onSubmit() }
                    buttonSubmit.setLoading(this@TaskReminderAdapter.loading)
                    buttonSubmitIcon.isVisible = !this@TaskReminderAdapter.loading
                    // Inside apply, loading resolves to the footer's synthetic view, so the
                    // adapter flag is reached through this@TaskReminderAdapter.
                    loading.isVisible = this@TaskReminderAdapter.loading
                }
                
                else -> {
                    val item = itemAt(position)
                    title.text = item.title
                    
                    val iconUrl = item.iconUrl
                    // The vector icon loads asynchronously and is tinted with colorPrimary once
                    // ready; a failed load is ignored.
                    if (iconUrl != null) {
                        GlideToVectorYou.init()
                            .with(context)
                            .withListener(object : GlideToVectorYouListener {
                                override fun onLoadFailed() {
                                }
                                
                                override fun onResourceReady() {
                                    icon.paintColor(context.getAttributeColor(R.attr.colorPrimary))
                                }
                            })
                            .load(Uri.parse(iconUrl), icon)
                    } else {
                        icon.setImageResource(R.drawable.icon_resources_workout)
                    }
                    
                    setBackgroundResource(R.drawable.background_task_unknown)
                    setOnClickListener { onClick(item) }
                    
                    status.apply {
                        setAttributeColor(R.attr.colorPrimary)
                        setImageResource(if(item.checked) R.drawable.icon_task_done else R.drawable.icon_task_empty)
                        // Reassigning layoutParams makes the view pick up the new end margin.
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.margin_4x)
                        layoutParams = params
                    }
                }
            }
        }
    }
    
    // The header is always first and the footer follows the last item, so the footer moves with
    // the items list size.
    private fun getHeaderPosition() = 0
    private fun getFooterPosition() = items.size + 1
    
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
        private const val TYPE_FOOTER = 3
    }
    
}
