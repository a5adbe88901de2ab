/*
 * Binds one comment row from a Post, showing the author's name, the creation time as relative
 * text, and the description.
 */
package com.norbevia.app.presentation.front.adapter.binder.community

import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.DateFormatter
import kotlinx.android.synthetic.main.community_comment_item.view.*

class CommentsBinder(val onMore: (Post) -> Unit) : BaseAdapterBinder<Post>(Post::class, R.layout.community_comment_item) {

    override fun onBind(view: View, position: Int, post: Post) {
        // A post with no user passes null here, which the TextView shows as empty text.
        view.name.text = post.user?.name
        view.date.text = DateFormatter(view.context).formatRelativeTime(post.createdAt)
        view.content.text = post.description
    }
}
