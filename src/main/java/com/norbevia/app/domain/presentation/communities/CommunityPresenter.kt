/*
 * Drives a community feed screen: it turns reload, click and toggle events from CommunityView into
 * post requests, and turns the results into the flat row list the view renders. onSubscribed
 * creates shared BehaviorSubjects for the configuration, page number, loaded posts, pinned posts
 * and the pinned-section expanded flag, then wires every handler to them. A reload waits for the
 * configuration, fetches one page, merges it into the stored posts and calls parsePosts to build
 * header, pinned, post, comment and footer rows. The pinned toggle re-renders from the stored
 * lists, and every subscription is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.request.GetCommunityPostsRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class CommunityPresenter(private val getPostsOperation: Operation<GetCommunityPostsRequest, CommunityPostsList>,
                         private val getConfigurationOperation: Operation<Unit, Configuration>) : Presenter<CommunityView>() {

    override fun onSubscribed(view: CommunityView) {
        val currentConfiguration = BehaviorSubject.create<Configuration>()
        val posts = BehaviorSubject.create<List<Post>>()
        val pinnedPosts = BehaviorSubject.create<List<Post>>()
        var pagination = BehaviorSubject.create<Int>()
        val pinnedState = BehaviorSubject.create<Boolean>()

        // The configuration is kept in a BehaviorSubject, which replays its last value, so once it
        // has arrived every later reload reads it at once.
        getConfigurationOperation(Unit)
                .handleWith(view)
                .subscribe { currentConfiguration.onNext(it) }
                .disposedBy(view)

        // Seeding page 1 and an expanded pinned section lets later reads of pagination.value!! and
        // pinnedState.value!! succeed before any event has set them.
        pagination.onNext(1)
        pinnedState.onNext(true)

        subscribeToPosts(view, currentConfiguration, pagination, posts, pinnedPosts, pinnedState)
        subscribeToComments(view)
        subscribeToEditPost(view)
        subscribeToReportPost(view)

        view.onPinnedPostsClick
            ?.map { showPinnedPosts: Boolean ->
                pinnedState.onNext(showPinnedPosts)
                // combineLatest fires only once both posts and pinnedPosts hold a value, so a
                // toggle before the first load renders nothing until a page arrives.
                val combined = Observable.combineLatest(
                        posts,
                        pinnedPosts,
                        BiFunction<List<Post>, List<Post>, Unit> { posts, pinnedPosts ->
                            view.showPosts(parsePosts(posts, pinnedPosts, pinnedState.value!!))
                        }
                )
                    .subscribe()
                    .disposedBy(view)       
            }
            ?.subscribe()
            ?.disposedBy(view)
    }

    private fun subscribeToReportPost(view: CommunityView) {
        view.reportPostClickTrigger
            .map { view.showReportPost(it) }
            .subscribe()
            .disposedBy(view)
    }

    //@formatter:off
    private fun subscribeToPosts(view: CommunityView,
                                 currentConfiguration: BehaviorSubject<Configuration>,
                                 pagination: BehaviorSubject<Int>,
                                 posts: BehaviorSubject<List<Post>>,
                                 pinnedPosts: BehaviorSubject<List<Post>>,
                                 pinnedState: BehaviorSubject<Boolean>) {

        view.reloadTrigger
            .flatMap { postInfo ->
                view.presentSwipeRefresh()

                // When both flags are set, the page is first reset and then advanced, so page 3
                // becomes 1 and then 2.
                if (postInfo.resetPages) {
                    pagination.onNext(1)
                }

                if (postInfo.fetchMore) {
                    adjustPagination(pagination, postInfo)
                }

                // No request is made until the configuration has arrived; a reload before then
                // waits for it.
                currentConfiguration.take(1).flatMap { configuration -> configuration.id?.let {
                    // The page number is read here, after the reset and increment above. A
                    // configuration whose id is null falls through to Observable.empty(), so that
                    // reload sends no request.
                    getPostsOperation(GetCommunityPostsRequest(postInfo.communityId, it.toInt(), pagination.value!!))
                            .runWith(view, true, false, true)
                            .map {
                                view.hideSwipeRefresh()

                                // A reset or the first load replaces the stored list, and
                                // otherwise the page is appended: 20 stored posts plus a 10-item
                                // page emit 30. If the response has no items, the result is null,
                                // the stored lists stay as they were and the invite is shown.
                                val updatedPosts = when(postInfo.resetPages || posts.value == null) {
                                    true -> it.items
                                    false -> it.items?.let { posts.value!! + it }
                                }

                                updatedPosts?.let { posts.onNext(it) }

                                // Pinned entries are taken from the whole merged list each time,
                                // not only from the new page.
                                val updatedPinnedPosts = updatedPosts?.filter { it.isPinned }

                                updatedPinnedPosts?.let { pinnedPosts.onNext(it) }

                                if (updatedPosts == null || updatedPosts.isEmpty()) {
                                    view.showInviteToPost()
                                } else {
                                    view.showPosts(parsePosts(updatedPosts, updatedPinnedPosts, pinnedState.value!!))
                                }
                            }
                } ?: Observable.empty() }
            }
            .subscribe()
            .disposedBy(view)
    }
    //@formatter:on

    private fun parsePosts(posts: List<Post>, pinnedPosts: List<Post>?, isExpanded: Boolean): MutableList<CommunityPostItem> {
        // Rows come in this order: a collapsible header from the first pinned entry, the pinned
        // entries when expanded, a label row, then every non-pinned entry with its comments after
        // it. With nothing pinned, [P1, C1, C2, P2] gives PostItem P1, comment C1, comment C2,
        // footer P1, PostItem P2, footer P2.
        var parsedPosts: MutableList<CommunityPostItem> = mutableListOf()
        var post: Post? = null

        pinnedPosts
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                parsedPosts.add(ExpansibleSection(pinnedPosts[0]))

                if (isExpanded) {
                    handlePinnedPosts(parsedPosts, pinnedPosts, posts)
                }

                parsedPosts.add(LabelSection(pinnedPosts[0]))
            }

        posts.forEachIndexed { index, value ->
            val currentIndex = index + 1
            // Pinned entries are left out of this pass because the pinned section above already
            // holds them.
            if (!value.isPinned) {
                if (value.isPost) {
                    post = value
                    parsedPosts.add(PostItem(value))
                } else if (!value.isPost) {
                    parsedPosts.add(PostCommentItem(value))
                }

                // If we reached the end of the sequence of comments for a given post,
                // add the post footer and reset the current post
                if (currentIndex == posts.size || posts[currentIndex].isPost) {
                    // post is null when comments come before any post, so no footer is added in
                    // that case.
                    post?.let { parsedPosts.add(PostFooter(it)) }
                    post = null
                }
            }
        }

        return parsedPosts
    }

    /**
     * Each pinned entry becomes a post or comment row. A footer carrying the current entry is
     * added only when the next pinned entry is a post, so no footer follows the last pinned entry
     * here.
     */
    private fun handlePinnedPosts(parsedPosts: MutableList<CommunityPostItem>, pinnedPosts: List<Post>, posts: List<Post>) {
        pinnedPosts.forEachIndexed { index, value ->
            val currentIndex = index + 1

            if (value.isPost) parsedPosts.add(PostItem(value))
            else parsedPosts.add(PostCommentItem(value))

            // The footer check looks at the next pinned entry.
            if (currentIndex < pinnedPosts.size && pinnedPosts[currentIndex].isPost) {
                parsedPosts.add(PostFooter(value))
            }
        }
    }

    /**
     * Advances the page by one. If the subject holds no value, nothing is emitted.
     */
    private fun adjustPagination(pagination: BehaviorSubject<Int>, postInfo: PostRequest) {
        pagination.value?.let { pagination.onNext(it + 1) }
    }

    private fun isFirstIndex(index: Int) = index == 0

    /**
     * The community is read from the view as each click arrives, so it is the view's value at that
     * moment.
     */
    private fun subscribeToComments(view: CommunityView) {
        view.commentClickTrigger
            .map { view.showComments(it, view.community) }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToEditPost(view: CommunityView) {
        view.editPostClickTrigger
            .map { if (it.isPost) view.displayEditPost(it) else view.editComment(it)}
            .subscribe()
            .disposedBy(view)
    }
}
