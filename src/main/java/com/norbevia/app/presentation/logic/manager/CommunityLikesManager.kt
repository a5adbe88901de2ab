/*
 * Shows a post's like count and handles like toggling for a post view. formatLikes(post, view,
 * onLike) sets the label, count and checkbox state and installs the click listener. A click
 * toggles the checkbox, calls onLike and then updates the count on screen and in the Post object.
 */
package com.norbevia.app.presentation.logic.manager

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Post

class CommunityLikesManager {

    fun likesContainerVisibility(view: View, post: Post) {
        val likesCount = post.likes
        // A null count leaves the container's visibility unchanged.
        if (likesCount != null) {
            val visibility = if (likesCount > 0) View.VISIBLE else View.GONE
            view.findViewById<ConstraintLayout>(R.id.likesContainer).visibility = visibility
        }
    }

    fun changeLikeState(post: Post, view: TextView, isChecked: Boolean, onLike: (Post) -> Unit) {
        onLike(post)
        // onLike has already been called even when likes is null, but then the count and liked
        // flag are left as they are.
        post.likes?.let {
            val newCount = formatLikes(isChecked, it)
            view.text = newCount.toString()
            post.likes = newCount
            post.liked = isChecked
        }
    }

    fun formatLikes(post: Post, view: View, onLike: (Post) -> Unit) {
        // The label text stays only when the count is zero or null, since formatLikeFromPost
        // overwrites it with a positive count.
        view.findViewById<TextView>(R.id.like).text = view.resources.getString(R.string.community_like)
        formatLikeFromPost(post, view.findViewById(R.id.like))
        view.findViewById<CheckBox>(R.id.likeIcon).isChecked = post.liked
        view.findViewById<LinearLayout>(R.id.like_container).setOnClickListener {
            // The checkbox is toggled first, so isChecked already holds the new state when it is
            // passed on.
            view.findViewById<CheckBox>(R.id.likeIcon).toggle()
            changeLikeState(post, view.findViewById(R.id.like), view.findViewById<CheckBox>(R.id.likeIcon).isChecked,onLike)
        }
    }

    fun formatLikeFromPost(post: Post, view: TextView) {
        val likesCount = post.likes
        if (likesCount != null) {
            if (likesCount > 0) {
                view.text = likesCount.toString()
            }
        }
    }

    /**
     * Example: 5 likes, checked → 6. With 0 likes, unchecking stays at 0, so the count never goes
     * negative.
     */
    fun formatLikes(isChecked: Boolean, likesCount: Int) = when (isChecked) {
        true -> likesCount + 1
        else -> if (likesCount > 0) likesCount - 1 else 0
    }

}
