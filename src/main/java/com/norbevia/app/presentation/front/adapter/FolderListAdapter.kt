/*
 * Lists resource folders through ItemsAdapter, where each row shows the folder title in bold when
 * unread and reports taps to onClick. Ids are derived from a hash of the item id, and stable ids
 * are enabled in init.
 */
package com.norbevia.app.presentation.front.adapter

import android.graphics.Typeface
import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import kotlinx.android.synthetic.main.item_resource_folder.view.*

class FolderListAdapter(
    private val onClick: (item: ResourceList.Item) -> Unit
) : ItemsAdapter<ResourceList.Item>() {

    override fun getId(item: ResourceList.Item): Long {
        return item.id.hashCode().toLong()
    }

    override fun onBind(view: View, position: Int, item: ResourceList.Item) {
        view.title.text = item.title
        // The typeface is set on every bind so that a recycled bold row returns to normal for read
        // items.
        view.title.setTypeface(
            if (item.isUnread) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        )
        view.setOnClickListener {
            onClick(item)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_resource_folder
    }

    init {
        setHasStableIds(true)
    }
}
