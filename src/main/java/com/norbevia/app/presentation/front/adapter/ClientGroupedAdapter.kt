/*
 * Shows clients in two kinds of section. Letter sections list their clients directly, and named
 * groups keep their client rows in an expandable container that the header toggles. Client rows
 * are inflated again on every bind. collapsedGroups remembers the groups the user collapsed, by
 * name, so a recycled row reopens in the same state.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.setOpenListener
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_client_grouped_entry.view.avatar
import kotlinx.android.synthetic.main.item_client_grouped_entry.view.separator
import kotlinx.android.synthetic.main.item_client_grouped_group.view.*
import kotlinx.android.synthetic.main.item_client_grouped_letter.view.*

class ClientGroupedAdapter(
    private val onItemClick: (ClientListItem) -> Unit
) : ItemsAdapter<ClientListGrouped.Group>() {

    companion object {
        private const val TYPE_LETTER = 1
        private const val TYPE_GROUP = 2
    }

    // Names of the groups the user has collapsed, kept across rebinds
    private val collapsedGroups = mutableSetOf<String>()

    init {
        // Stable ids come from getId, so the list can match rows by section name across updates.
        setHasStableIds(true)
    }

    override fun getViewType(item: ClientListGrouped.Group): Int = when (item.type) {
        ClientListGrouped.Type.LETTER -> TYPE_LETTER
        ClientListGrouped.Type.GROUP -> TYPE_GROUP
    }

    override fun getLayoutId(viewType: Int): Int = when (viewType) {
        TYPE_LETTER -> R.layout.item_client_grouped_letter
        TYPE_GROUP -> R.layout.item_client_grouped_group
        else -> throw IllegalArgumentException()
    }

    // Uses the hash of the section name, so sections with equal names share an id.
    override fun getId(item: ClientListGrouped.Group): Long = item.name.hashCode().toLong()

    override fun onBind(view: View, position: Int, item: ClientListGrouped.Group): Unit = with(view) {
        when (item.type) {
            ClientListGrouped.Type.LETTER -> {
                letter.text = item.name

                // A recycled view may still hold the rows of an earlier section, so its child rows
                // are cleared before this section's rows are added.
                items.removeAllViews()
                // isLast is true only for the final client, such as index 2 of 3, and it hides
                // that row's separator.
                item.items.forEachIndexed { index, clientItem ->
                    items.addItem(clientItem, index == item.items.size - 1)
                }
            }
            ClientListGrouped.Type.GROUP -> {
                name.text = item.name

                expandableItems.removeAllViews()
                item.items.forEachIndexed { index, clientItem ->
                    expandableItems.addItem(clientItem, index == item.items.size - 1)
                }

                header.setOnClickListener { expandableItems.toggle() }

                // post defers this block, so initLayout runs on a later main-thread message rather
                // than inside the bind call.
                post {
                    with(expandableItems) {
                        initLayout()
                        // Each open or close updates collapsedGroups and swaps the header icon.
                        // view is the row here, because this block's receiver is expandableItems.
                        setOpenListener { isOpen ->
                            if (isOpen) {
                                collapsedGroups.remove(item.name)
                            } else {
                                collapsedGroups.add(item.name)
                            }
                            view.icon.setImageResource(if (isOpen) R.drawable.icon_collapse else R.drawable.icon_expand)
                        }

                        // Restores the remembered state with a duration of 0, so a rebound group
                        // shows up expanded or collapsed without animating. Groups not in the set
                        // start expanded.
                        if (collapsedGroups.contains(item.name)) {
                            collapse(0, LinearInterpolator())
                        } else {
                            expand(0, LinearInterpolator())
                        }
                    }
                }
            }
        }
    }

    private fun ViewGroup.addItem(item: ClientListItem, isLast: Boolean) {
        val content = LayoutInflater
            .from(context)
            .inflate(
                R.layout.item_client_grouped_entry,
                this,
                false
            )

        Picasso.get()
            .load(item.avatarUrl)
            .into(content.avatar)

        content.name.text = item.name

        // INVISIBLE keeps the separator's space, so the last row lays out the same way as the
        // others.
        content.separator.visibility = if (isLast) View.INVISIBLE else View.VISIBLE

        content.setOnClickListener { onItemClick(item) }

        addView(content)
    }
}
