/*
 * Binds one comment to its row view. It fills in the author name, a relative date and the HTML
 * content after mentions are processed. Media and rich links go to the resources manager, and like
 * counts and toggling go to the likes manager. It styles the like button and lets the resources
 * manager attach owner options. The caller's callbacks for options, resource clicks and likes are
 * passed straight through to those managers.
 */
package com.norbevia.app.presentation.logic.manager

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.PostFooter
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.util.DateFormatter
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.synnapps.carouselview.CarouselView

class CommunityCommentsManager(
  private val resourcesManager: CommunityResourcesManager,
  private val likesManager: CommunityLikesManager
) {

  /**
   * One mentions handler is shared by every comment this manager binds.
   */
  val mentionsHandler = MentionsHandler()

  fun config(
    items: List<CommunityPostItem>,
    post: Post,
    view: View,
    position: Int,
    onOption: (Post) -> Unit,
    onResourceClick: (PostResource) -> Unit,
    onLike: (Post) -> Unit
  ) {
    // Points at the item after this comment and decides whether the divider is shown.
    val index = position + 1

    with(view) {
      findViewById<TextView>(R.id.name).apply {
        typeface = Typeface.DEFAULT_BOLD
        text = post.user?.name
      }

      findViewById<TextView>(R.id.date).apply {
        text = DateFormatter(view.context).formatRelativeTime(post.createdAt)
      }

      val content = mentionsHandler.handleMentions(post.description, post.mentions)
      findViewById<TextView>(R.id.content).apply {
        text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
        // The text is set even for an empty description. The view is hidden in that case instead.
        visibility = if (post.description.isNullOrEmpty()) View.GONE else View.VISIBLE
      }

      // Resources are processed only when the post has a list. The rich link and container steps
      // below run for every post.
      post.resources?.let {
        var container: ConstraintLayout =
            findViewById(R.id.commentsContentContainer)

        resourcesManager.processResources(
          it,
          this,
          container,
          findViewById(R.id.commentCarrousel),
          onResourceClick
        )
      }

      val previewOnPost: View = findViewById(R.id.previewOnComment)
      val container: ConstraintLayout = findViewById(R.id.commentsContentContainer)
      resourcesManager.formatRichLinks(post, view, previewOnPost, container)
      resourcesManager.handleContainer(post, container, previewOnPost, findViewById<CarouselView>(R.id.commentCarrousel))

      // The divider shows only when the next item is a footer. With 5 items, position 2 checks
      // items[3] and shows it if that item is a footer. Position 4 gives index 5, which is not
      // below 5, so the divider is hidden.
      if (index < items.size && items[index] is PostFooter) {
        findViewById<View>(R.id.commentDivider).visibility = View.VISIBLE
      } else {
        findViewById<View>(R.id.commentDivider).visibility = View.GONE
      }

      likesManager.formatLikeFromPost(post, findViewById(R.id.amountOfLikes))
      likesManager.likesContainerVisibility(this, post)
      displayLikeButton(this, post)

      findViewById<TextView>(R.id.likeComment).apply {
        // Inside this apply block, `this` is the TextView, so the outer row view is passed. After
        // the like state changes, the container visibility and button style are applied again from
        // the post.
        setOnClickListener {
          likesManager.changeLikeState(post, view.findViewById(R.id.amountOfLikes), !post.liked, onLike)
          likesManager.likesContainerVisibility(view, post)
          displayLikeButton(view, post)
        }
      }

      resourcesManager.enableOwnership(this, post, onOption)
    }
  }

  /**
   * A liked post uses the theme's colorPrimary and bold text. Otherwise the subtitle color and
   * regular text are used. The label is reset to the like string each time, because rows may be
   * reused.
   */
  private fun displayLikeButton(view: View, post: Post) {
    val likeColor = ColorStateList.valueOf(
        view.context.getAttributeColor(R.attr.colorPrimary)
    ).defaultColor

    val defaultColor = view.context.getResourceColor(
        R.color.community_post_subtitle
    )

    val color = if (post.liked) likeColor else defaultColor

    view.findViewById<TextView>(R.id.likeComment).apply {
      typeface = if (post.liked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    view.findViewById<TextView>(R.id.likeComment).setText(R.string.community_like)
    view.findViewById<TextView>(R.id.likeComment).setTextColor(color)
  }
}
