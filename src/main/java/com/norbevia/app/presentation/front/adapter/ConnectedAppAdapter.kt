/*
 * Lists connected apps in a single fixed layout, showing each app's name and reporting a tap on
 * the row through onClick.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter

class ConnectedAppAdapter(
    private val onClick: (item: ConnectedAppItem) -> Unit
): ItemsAdapter<ConnectedAppItem>() {

    init {
        setHasStableIds(true)
    }

    /**
     * The listener is set again on every bind, so a recycled view reports the item that is bound
     * to it now rather than an earlier one.
     */
    override fun onBind(view: View, position: Int, item: ConnectedAppItem) {
        val appTitle = view.findViewById<TextView>(R.id.app_title)
        appTitle.text = item.app
        view.setOnClickListener { onClick(item) }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_connected_app
    }
}
