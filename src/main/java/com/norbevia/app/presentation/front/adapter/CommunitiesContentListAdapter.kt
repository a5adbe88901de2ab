/*
 * Drives a RecyclerView of community content where each row is a post, a comment, a composer
 * footer or a section header, chosen by the runtime class of its CommunityPostItem. Binding is
 * handed to manager objects built once per adapter: the posts and comments managers share one
 * likes manager and one resources manager, and the footer manager uses that same resources
 * manager. Callers push state through setItems, setResourcePreview and edit, and each of these
 * rebinds every row with notifyDataSetChanged. The resources manager's teardown is exposed through
 * clearResources and releaseResources.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.Context
import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.ExpansibleSection
import com.norbevia.app.domain.presentation.communities.LabelSection
import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import com.norbevia.app.domain.presentation.communities.PostCommentItem
import com.norbevia.app.domain.presentation.communities.PostFooter
import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.base.adapter.BaseAdapter
import com.norbevia.app.presentation.front.base.adapter.ViewHolder
import com.norbevia.app.presentation.logic.manager.CommunityCommentsManager
import com.norbevia.app.presentation.logic.manager.CommunityFooterManager
import com.norbevia.app.presentation.logic.manager.CommunityLikesManager
import com.norbevia.app.presentation.logic.manager.CommunityPostsManager
import com.norbevia.app.presentation.logic.manager.CommunityResourcesManager
import com.norbevia.app.presentation.logic.manager.CommunitySectionManager

/**
 * The callbacks are not used here directly; they are passed into the managers on each bind.
 * onPinnedPostsClick is not stored at all and goes only to the section manager.
 */
class CommunitiesContentListAdapter(
    private val context: Context,
    private val onResourceClick: (PostResource) -> Unit,
    private val onComment: ((Post) -> Unit)?,
    private val onLike: (Post) -> Unit,
    private val onOptions: (Post) -> Unit,
    private val onPickImage: ((Post) -> Unit)? = null,
    private val onPickGif: ((Post) -> Unit)? = null,
    private val onSendMessage: ((PostCommentDTO)->Unit)? = null,
    onPinnedPostsClick: ((Boolean) -> Unit)? = null,
    private val onMentionUpdate: ((UserMention) -> Unit)? = null,
    private val onMentionDelete: ((UserMention) -> Unit)? = null
): BaseAdapter() {
    /**
     * Starts empty, and setItems later replaces it with the caller's list as given.
     */
    private var items: List<CommunityPostItem> = mutableListOf()
    private val postPosition = 0
    private val likesManager = CommunityLikesManager()
    private val resourcesManager = CommunityResourcesManager(context)
    private val footerManager = CommunityFooterManager(resourcesManager, onMentionUpdate, onMentionDelete) { }
    private val sectionManager = CommunitySectionManager(onPinnedPostsClick)
    /**
     * The comments and posts managers receive the same likes and resources managers, so both row
     * kinds work from one shared state.
     */
    private val commentsManager = CommunityCommentsManager(resourcesManager, likesManager)
    private val postsManager = CommunityPostsManager(resourcesManager, likesManager)

    companion object {
        private const val TYPE_POST = 1
        private const val TYPE_COMMENT = 2
        private const val TYPE_FOOTER = 3
        private const val TYPE_LABEL_SECTION = 4
        private const val TYPE_EXPANSIBLE_SECTION = 5
    }

    init {
        setHasStableIds(true)
    }

    private fun itemAt(position: Int) = items[position]

    fun setItems(posts: List<CommunityPostItem>) {
        items = posts
        notifyDataSetChanged()
    }

    fun setResourcePreview(resource: PostResource) {
        footerManager.setResourcePreview(resource)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int { return items.size }

    /**
     * Matching is on the exact class, so any class not listed here, subclasses of these four
     * included, falls through to TYPE_POST.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]::class) {
            PostCommentItem::class -> TYPE_COMMENT
            PostFooter::class -> TYPE_FOOTER
            LabelSection::class -> TYPE_LABEL_SECTION
            ExpansibleSection::class -> TYPE_EXPANSIBLE_SECTION
            else -> TYPE_POST
        }
    }

    /**
     * Every position other than postPosition uses the item's hashCode as its id, so such an item
     * keeps its id after setItems only while its hashCode stays the same.
     */
    override fun getItemId(position: Int): Long {
        // The item at postPosition always keeps the same fixed id
        return if (position == postPosition) -1221270899 else itemAt(position).hashCode().toLong()
    }

    /**
     * Both section types share one layout and differ only in which sectionManager method binds
     * them. A view type outside the five constants throws.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_POST -> R.layout.community_post_item
            TYPE_COMMENT -> R.layout.community_comment_item
            TYPE_FOOTER -> R.layout.community_comment_container
            TYPE_LABEL_SECTION, TYPE_EXPANSIBLE_SECTION -> R.layout.community_post_section_label

            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Returns early when the list is empty, so no manager is called without an item.
        if (items.isEmpty()) { return }

        val view = holder.itemView
        val item  = itemAt(position)
        val post = item.post

        // Uses the same class dispatch as getItemViewType, so each row is bound into the layout
        // chosen for its type. The comment and post managers also receive the whole list and the
        // position.
        when (item::class) {
            PostCommentItem::class -> {
                commentsManager.config(items, post, view, position, onOptions, onResourceClick, onLike)
            }
            PostFooter::class -> {
                footerManager.config(view, post, onPickGif, onPickImage, onSendMessage)
            }
            LabelSection::class -> {
                sectionManager.configLabel(view)
            }
            ExpansibleSection::class -> {
                sectionManager.configExpansibleSection(view)
            }
            else -> {
                postsManager.config(items, post, view, position, onOptions, onComment, onLike, onResourceClick)
            }
        }
    }

    /**
     * Does not notify, so the cleared selection is shown only when the footer row is next bound.
     */
    fun resetSelection() {
        footerManager.resetSelection()
    }

    fun displayImage(customView: View, resource: PostResource, view: View) {
        resourcesManager.displayImage(customView, resource, view)
    }

    /**
     * Clears any earlier footer selection before loading the post to edit, then rebinds all rows
     * so the footer shows that post.
     */
    fun edit(post: Post) {
        footerManager.resetSelection()
        footerManager.setPostToEdit(post)
        notifyDataSetChanged()
    }

    fun clearResources() {
        resourcesManager.onDestroy()
    }

    fun releaseResources() {
        resourcesManager.release()
    }

    /**
     * Hands the users to the footer manager without notifying the adapter.
     */
    fun updateUserMentions(users: List<CommunityUser>) {
        footerManager.updateMentions(users)
    }

    private fun changePinnedVisibility() {
        postsManager.changePinedVisibility()
        notifyDataSetChanged()
    }
}
