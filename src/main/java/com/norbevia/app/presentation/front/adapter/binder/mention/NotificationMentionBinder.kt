/*
 * Binds a MentionedPost into a notification row, with a sentence naming who mentioned the user,
 * where, and in which community, plus a relative timestamp and the mentioning user's avatar. A tap
 * passes the whole MentionedPost, not a reduced copy, to the constructor callback. A non-null
 * parentPostId is what marks the mention as being in a comment rather than in a post.
 */
package com.norbevia.app.presentation.front.adapter.binder.mention

import android.text.Spanned
import android.view.View

import androidx.core.text.HtmlCompat

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.DateFormatter
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.notification_item_mention.view.*

class NotificationMentionBinder(
    private val onClick: (MentionedPost) -> Unit
) : BaseAdapterBinder<MentionedPost>(MentionedPost::class, R.layout.notification_item_mention) {

    override fun onBind(view: View, position: Int, mention: MentionedPost) {
        view.description.text = resolveTitle(view, mention.communityTitle, mention.user.name, mention.parentPostId != null)
        // A new DateFormatter is created from the view's context on each bind.
        view.date.text = DateFormatter(view.context).formatRelativeTime(mention.createdAt)
        view.avatar.visibility = View.VISIBLE
        view.containerAvatar.visibility = View.VISIBLE
        // An empty avatar URL skips the load and clears the image on the view.
        if (mention.user.avatarUrl != "") {
            Picasso.get().load(mention.user.avatarUrl).into(view.avatar)
        } else {
            Picasso.get().cancelRequest(view.avatar)
            view.avatar.setImageDrawable(null)
        }
        view.setOnClickListener { onClick(mention) }
    }

    // Fills the pattern with the name, the localized mention phrase and the community title, then
    // parses the result as HTML so the two ends render bold. For example, name Ann and title Cooks
    // give "<b>Ann</b> phrase <b>Cooks</b>". The name and title are inserted as given, so any tags
    // they contain are parsed along with the rest.
    private fun resolveTitle(view: View,
                             communityTitle: String,
                             name: String, isComment: Boolean) : Spanned {
        val type = view.context.getString(if (isComment) R.string.mentioned_in_comment else R.string.mentioned_in_post)
        return HtmlCompat.fromHtml(String.format(
            "<b>%s</b> %s <b>%s</b>",
            name, type, communityTitle
        ), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
    }

}
