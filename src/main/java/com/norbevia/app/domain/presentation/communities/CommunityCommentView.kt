package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Post

import io.reactivex.Observable

/**
 * View contract for a post's comment screen.
 */
interface CommunityCommentView : View {

    /**
     * Emits the post whose comments should be fetched again.
     */
    val reloadTrigger: Observable<Post>

    /**
     * Emits the post the user chose to report.
     */
    val reportPostClickTrigger: Observable<Post>

    /**
     * Displays the list of posts of a community
     */
    fun showComments(posts: List<CommunityPostItem>)

    fun showReportPost(post: Post)

    /**
     * Closes the comment screen
     */
    fun close()

    /**
     * Presents the swipe refresh spinner
     */
    fun presentSwipeRefresh()

    /**
     * Hides the swipe refresh spinner
     */
    fun hideSwipeRefresh()

}
