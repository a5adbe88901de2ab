/*
 * Renders SideMenuItem entries into side_menu_item rows with a title, an icon and an optional
 * divider, and reports row taps through onClick.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.menu.SideMenuItem
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter

class MenuListAdapter(
  private val onClick: (SideMenuItem) -> Unit
) : ItemsAdapter<SideMenuItem>() {

  override fun getLayoutId(viewType: Int): Int {
    return R.layout.side_menu_item
  }

  override fun onBind(view: View, position: Int, itemSide: SideMenuItem) {
    view.findViewById<TextView>(R.id.title).text = itemSide.title
    // The resource value is passed to setImageResource, so it must be a drawable resource id.
    view.findViewById<ImageView>(R.id.icon).setImageResource(itemSide.resource)

    if (itemSide.hasDivider) {
      view.findViewById<View>(R.id.divider).visibility = View.VISIBLE
    }

    // The listener is set again on each bind, so a recycled view reports the item it currently
    // shows.
    view.setOnClickListener {
      onClick(itemSide)
    }
  }

}
