/*
 * Binds a selectable user row: the avatar through Picasso, the name, a check mark shown only when
 * the user is already in the community, and a click that passes the user to onSelect.
 */
package com.norbevia.app.presentation.front.adapter.binder.community

import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_client_grouped_entry.view.*

class CommunityUsersBinder(val onSelect: (CommunityUser) -> Unit) : BaseAdapterBinder<CommunityUser>(CommunityUser::class, R.layout.item_client_grouped_entry) {
    override fun onBind(view: View, position: Int, item: CommunityUser) {
        // An empty avatar URL is passed to Picasso as null, which clears the image without a request.
        Picasso.get().load(item.avatarUrl.takeUnless { it.isEmpty() }).into(view.avatar)
        view.name.text = item.name
        view.setOnClickListener { onSelect(item) }

        // Visibility is set in both branches, so a recycled row never keeps the check mark of a
        // previous user.
        if (item.isInCommunity) view.checked.visibility = View.VISIBLE
        else view.checked.visibility = View.GONE
    }
}
