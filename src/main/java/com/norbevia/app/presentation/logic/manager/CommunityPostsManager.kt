/*
 * Binds one community post's data into a row view. config either hides the whole row or fills in
 * its text, author header, likes, comments, media and separators. Likes go to the likes manager;
 * media, rich links and ownership options go to the resources manager. The shared showPinnedPosts
 * flag gates every bind and is flipped by changePinedVisibility, so rows must be rebound after a
 * toggle for the change to appear. The items list and position are used only to pick which
 * separator ends the row.
 */
package com.norbevia.app.presentation.logic.manager

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.PostItem
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.util.DateFormatter
import com.squareup.picasso.Picasso
import com.synnapps.carouselview.CarouselView

class CommunityPostsManager(
    private val resourcesManager:CommunityResourcesManager,
    private val likesManager:CommunityLikesManager
) {
    val mentionsHandler:MentionsHandler = MentionsHandler()
    /**
     * Three states: null until the first toggle, which shows rows just as true does; only false
     * hides them.
     */
    var showPinnedPosts : Boolean ?= null

    fun config(items: List<CommunityPostItem>, post: Post, view: View, position: Int, onOptions: (Post) -> Unit, onComment: ((Post) -> Unit)?, onLike: (Post) -> Unit, onResourceClick: (PostResource) -> Unit) {
        // Only an explicit false collapses the row, and the early return skips all binding, so a
        // hidden row keeps whatever content it last had.
        if(showPinnedPosts == false) {
            view.visibility = View.GONE
            return
        }else{
            view.visibility = View.VISIBLE
        }

        // Mentions are merged into the description first, then the result is parsed as HTML with
        // CSS colors honored.
        val textView = mentionsHandler.handleMentions(post.description,post.mentions)
        view.findViewById<TextView>(R.id.content).apply {
            setText(HtmlCompat.fromHtml(textView, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS))
        }

        view.findViewById<TextView>(R.id.name).setTypeface(Typeface.DEFAULT_BOLD)

        likesManager.formatLikes(post, view,onLike)
        formatComments(post, view, onComment)
        formatAvatar(post, view)
        if (post.resources != null) {
            resourcesManager.processResources(post.resources, view, view.findViewById<ConstraintLayout>(R.id.contentContainer), view.findViewById<CarouselView>(R.id.carousel), onResourceClick)
        }

        // Called even when resources is null, unlike processResources above.
        resourcesManager.enableIndicator(post.resources, view, view.findViewById<CarouselView>(R.id.carousel))
        resourcesManager.formatRichLinks(post, view, view.findViewById<View>(R.id.preview), view.findViewById<ConstraintLayout>(R.id.contentContainer))
        resourcesManager.handleContainer(post,view.findViewById<ConstraintLayout>(R.id.contentContainer),view.findViewById<View>(R.id.preview),view.findViewById<CarouselView>(R.id.carousel))

        displayEndSeparator(items, position, view)

        // Without a comment callback the previous-comments link stays hidden, so it never appears
        // with nothing to run on tap.
        if(onComment != null){
            view.findViewById<TextView>(R.id.previousComments).visibility = if(hidePreviousCommentsButton(post)) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.previousComments).setOnClickListener {
                onComment.invoke(post)
            }
        } else {
            view.findViewById<TextView>(R.id.previousComments).visibility = View.GONE
        }
        resourcesManager.enableOwnership(view, post, onOptions)
    }

    private fun hidePreviousCommentsButton(post: Post):Boolean{
        // The button is hidden while there are fewer than three comments; for example, 2 hides it
        // and 3 shows it.
        return post.commentsCount < 3
    }

    private fun formatAvatar(post: Post, view:View) {
        // An empty avatar URL is turned into null before loading.
        Picasso.get().load(post.user?.avatarUrl?.takeUnless { it.isEmpty() }).into(view.findViewById<ImageView>(R.id.avatar))
        view.findViewById<TextView>(R.id.name).text = post.user?.name
        view.findViewById<TextView>(R.id.date).text =
            DateFormatter(view.context).formatRelativeTime(post.createdAt)
    }

    private fun formatComments(post: Post, view:View, onCommentsClick: ((Post) -> Unit)?) {
        view.findViewById<TextView>(R.id.comment).text = view.resources.getString(R.string.community_comment)
        val commentsCount = post.commentsCount
        // With zero comments the localized label stays; with 5 it is replaced by "5".
        if (commentsCount > 0) view.findViewById<TextView>(R.id.comment).text = commentsCount.toString()
        // The listener is always attached; with a null callback a tap does nothing.
        view.findViewById<LinearLayout>(R.id.comment_container).setOnClickListener { onCommentsClick?.invoke(post) }
    }

    private fun displayEndSeparator(postItems:List<CommunityPostItem>, postPosition:Int, view:View) {
        //if next item is a comment then display a thinner separator, and if not have a fatter separator
        if(isNexItemAComment(postItems,postPosition)){
            view.findViewById<View>(R.id.thinSeparator).visibility = View.VISIBLE
            view.findViewById<View>(R.id.separator).visibility = View.GONE
        }else{ //Fatter separator
            view.findViewById<View>(R.id.thinSeparator).visibility = View.GONE
            view.findViewById<View>(R.id.separator).visibility = View.VISIBLE
        }
    }

    private fun isNexItemAComment(postItems: List<CommunityPostItem>, postPosition: Int):Boolean{
        val nextPosition = postPosition + 1
        // Only a following element that is not a PostItem counts. The last row never qualifies:
        // position 3 in a 4-item list gives next 4, which is not below 4, so it gets the thick
        // separator.
        return nextPosition < postItems.size && postItems[nextPosition] !is PostItem
    }

    fun changePinedVisibility(){
        // The first toggle goes from null to false and hides posts, because null behaves as
        // visible.
        if(showPinnedPosts == null){
            showPinnedPosts = false
        }else{
            showPinnedPosts = !showPinnedPosts!!
        }
    }
}
