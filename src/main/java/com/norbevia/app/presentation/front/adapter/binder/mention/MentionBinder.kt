/*
 * Binds one mentionable user into a mention-list row: it shows the name, loads the avatar with
 * Picasso, and turns a tap into a UserMentionDTO that is handed to the constructor callback.
 */
package com.norbevia.app.presentation.front.adapter.binder.mention

import android.annotation.SuppressLint
import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.UserMentionDTO
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.user_item_mention.view.*

@SuppressLint("ClickableViewAccessibility")
class MentionBinder(
    private val onClick: (UserMentionDTO) -> Unit
) : BaseAdapterBinder<UserMentionable>(UserMentionable::class, R.layout.user_item_mention) {

    // Both avatar views are set visible on every bind, so a reused row always shows them, whatever
    // state it held before.
    override fun onBind(view: View, position: Int, user: UserMentionable) {
        view.name.text = user.name
        view.avatar.visibility = View.VISIBLE
        view.containerAvatar.visibility = View.VISIBLE
        // An empty URL skips the load and clears whatever image the avatar already shows.
        if (user.avatarUrl != "") {
            Picasso.get().load(user.avatarUrl).into(view.avatar)
        } else {
            Picasso.get().cancelRequest(view.avatar)
            view.avatar.setImageDrawable(null)
        }
        // Only the id and name reach the callback.
        view.setOnClickListener { onClick(
            UserMentionDTO(
                id = user.id,
                name = user.name
            )) }
        // Asks the grandparent and every view above it not to intercept this touch sequence, so an
        // enclosing scrolling container leaves the gesture to this row. Returning false leaves the
        // event unconsumed, so the click listener still runs.
        view.setOnTouchListener { v, event ->
            v.parent.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

}
