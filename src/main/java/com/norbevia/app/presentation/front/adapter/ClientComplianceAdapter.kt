/*
 * Binds clients to item_client_compliance rows. Each row shows the avatar through Picasso, the
 * name, a compliance progress text and a color that marks at-risk clients, and a tap returns the
 * item to the caller.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_client_compliance.view.*

class ClientComplianceAdapter(
    private val onItemClick: (ClientListItem) -> Unit
) : ItemsAdapter<ClientListItem>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_client_compliance

    override fun onBind(view: View, position: Int, item: ClientListItem) = with(view) {
        Picasso.get()
            .load(item.avatarUrl)
            .into(avatar)

        name.text = item.name
        // progress is nullable, and when it is null both format arguments passed to
        // compliance_status are null.
        compliance.text = context.getString(
            R.string.compliance_status,
            item.progress?.first,
            item.progress?.last
        )

        // Both branches set a color because rows are recycled, and setting only the error color
        // would leave it on later clients.
        compliance.setResourceColor(
            if (item.compliance == Client.Compliance.AT_RISK) R.color.text_error else R.color.text_primary
        )

        setOnClickListener { onItemClick(item) }
    }
}
