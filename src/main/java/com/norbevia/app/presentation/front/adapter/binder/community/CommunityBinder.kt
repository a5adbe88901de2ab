/*
 * Binds a community list row: the title, a member-count subtitle, an optional image with a
 * placeholder fallback, a new-posts marker and click handlers. A click on the row always reports
 * the community. The contextual "more" button is hidden for CLIENT users and wired to
 * onContextualClick for every other user type.
 */
package com.norbevia.app.presentation.front.adapter.binder.community

import android.content.Context
import android.view.View

import com.norbevia.app.R
import com.norbevia.app.data.operation.user.profile.UserType
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_community_entry.view.*

class CommunityBinder(
        private val onClick: (CommunityList.Community) -> Unit,
        private val onContextualClick: (CommunityList.Community) -> Unit,
        private val userType: UserType
) : BaseAdapterBinder<CommunityList.Community>(CommunityList.Community::class, R.layout.item_community_entry) {

    override fun onBind(view: View, position: Int, item: CommunityList.Community) {
        view.title.text = item.title
        view.subTitle.text = membersCount(view.context, item.userCount)
        // Null and empty URLs both become null here, so either case takes the placeholder branch.
        val imageUrl = item.imageUrl.takeUnless { it.isNullOrEmpty() }
        if (imageUrl != null) {
            Picasso.get().load(imageUrl).into(view.image)
            view.image.setBackgroundColor(view.context.getResourceColor(R.color.exo_white))
            view.image.visibility = View.VISIBLE
            view.placeholder.visibility = View.GONE
        } else {
            // On a recycled view, cancelling any pending Picasso load stops an earlier row's image
            // from arriving after the image has been cleared.
            Picasso.get().cancelRequest(view.image)
            view.image.setImageDrawable(null)
            view.placeholder.visibility = View.VISIBLE
            view.image.setBackgroundColor(view.context.getResourceColor(R.color.exo_gray))
        }

        view.setOnClickListener { onClick(item) }
        view.newPostsAvailable.visibility = if (item.hasNewPosts) View.VISIBLE else View.GONE
        if (userType == UserType.CLIENT) {
            view.more.visibility = View.GONE
        } else {
            view.more.setOnClickListener { onContextualClick(item) }
        }
    }

    // Only a positive count is formatted into the members string; for example, 3 gives the
    // members_available_community text filled with 3. A count of zero or below gives
    // no_members_on_community.
    private fun membersCount(context: Context, usersCount: Int) = if (usersCount > 0) {
        String.format(context.resources.getString(R.string.members_available_community), usersCount)
    } else {
        context.resources.getString(R.string.no_members_on_community)
    }
}
