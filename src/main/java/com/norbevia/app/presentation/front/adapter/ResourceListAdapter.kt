/*
 * Binds each resource list item into the item_resource row: the title is bold when unread, the
 * creation date is formatted, an attachment marker shows when the item has attachments, and
 * tapping the row passes its item to onClick. Row IDs come from the item's hash code, which the
 * stable-ID setting in init relies on.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.dateFormatter
import kotlinx.android.synthetic.main.item_resource.view.*

class ResourceListAdapter(
    context: Context,
    private val onClick: (ResourceList.Item) -> Unit
) : ItemsAdapter<ResourceList.Item>() {
    
    init {
        setHasStableIds(true)
    }
    
    private val dateFormat by context.dateFormatter(R.string.resources_dateformat)
    private val utcDateFormat by context.dateFormatter(R.string.resources_dateformat, TimeZones.UTC)
    
    override fun getId(item: ResourceList.Item): Long = item.hashCode().toLong()
    
    override fun onBind(view: View, position: Int, item: ResourceList.Item) {
        view.apply {
            title.apply {
                text = item.title
                setTypeface(if (item.isUnread) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            }
            
            item.created?.let {
                // Items with an attachment URL use the default formatter; the rest use the same
                // pattern fixed to UTC.
                date.text = if (item.attachmentUrl != null) dateFormat.format(it) else utcDateFormat.format(it)
            }
            
            attachment.isVisible = item.hasAttachments
            setOnClickListener { onClick(item) }
        }
    }
    
    @LayoutRes
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_resource
    }
    
}
