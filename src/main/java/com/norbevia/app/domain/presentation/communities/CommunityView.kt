package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.Post
import io.reactivex.Observable

interface CommunityView : View {

    /**
     * Each emission starts a fetch, and its flags choose whether paging resets or advances.
     */
    val reloadTrigger: Observable<PostRequest>
    val commentClickTrigger: Observable<Post>
    val editPostClickTrigger: Observable<Post>
    val reportPostClickTrigger: Observable<Post>
    /**
     * Emits whether the pinned section should be shown expanded; it may be null, in which case
     * toggling is never wired.
     */
    val onPinnedPostsClick: Observable<Boolean>
    /**
     * Passed along when opening comments so the next screen knows which community it belongs to.
     */
    val community: CommunityList.Community?
    val uploadPhotoTrigger: Observable<String>

    /**
     * Called at the start of every reload and hidden again only when a response arrives.
     */
    fun presentSwipeRefresh()
    fun hideSwipeRefresh()
    // Invite people or join group!
    fun showInviteToPost()
    /**
     * Receives the flattened list of section, post, comment and footer items in display order.
     */
    fun showPosts(posts: List<CommunityPostItem>)

    // Show new screen with:
    // Add reply.
    // Seize the opportunity box.
    // Comment item: avatar, name, description, date
    // back button and close button
    // reply : like, dislike, comment buttons
    fun showComments(comment: Post, community: CommunityList.Community?)

    fun editComment(post: Post)
    fun close()
    fun displayEditPost(post: Post)
    fun showReportPost(post: Post)
}
