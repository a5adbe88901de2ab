/*
 * Items adapter driven by binders. An item's view type is the index of the first binder that
 * accepts it, and that index picks the layout and the onPrepare call for new rows.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View
import android.view.ViewGroup

abstract class BinderAdapter<T : Any>(vararg binders: BaseAdapterBinder<out T>) : ItemsAdapter<T>() {

    private val binders = binders.toList()

    override fun onBind(view: View, position: Int, item: T) {
        binders.forEach { it.bind(view, position, item) }
    }

    final override fun getViewType(item: T): Int {
        // This returns -1 when no binder accepts the item, and binders[-1] in getLayoutId then
        // throws.
        return binders.indexOfFirst { it.shouldBind(item) }
    }

    final override fun getLayoutId(viewType: Int): Int {
        return binders[viewType].layoutId
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            binders[viewType].onPrepare(itemView)
        }
    }
}
