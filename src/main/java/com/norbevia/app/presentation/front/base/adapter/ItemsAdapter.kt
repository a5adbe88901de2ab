/*
 * Keeps its own copy of the items and answers RecyclerView's count, view type, id and bind calls
 * by position, passing per-item decisions to overridable hooks.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View

abstract class ItemsAdapter<T : Any> : BaseAdapter() {

    private val items = ArrayList<T>()

    open fun getViewType(item: T): Int {
        return 0
    }

    open fun getId(item: T): Long {
        // -1 equals RecyclerView.NO_ID.
        return -1L
    }

    /**
     * This copies the given list, so later changes to the caller's list don't show until setItems
     * is called again. notifyDataSetChanged redraws every row.
     */
    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    final override fun getItemCount(): Int {
        return items.count()
    }

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        onBind(holder.itemView, position, items[position])
    }

    abstract fun onBind(view: View, position: Int, item: T)

    final override fun getItemViewType(position: Int): Int {
        return getViewType(items[position])
    }

    final override fun getItemId(position: Int): Long {
        return getId(items[position])
    }
}
