/*
 * Loads a post's comments and shows them in the view. On subscription the presenter fetches the
 * configuration into a subject. Each reload trigger then waits for that configuration and pushes a
 * comments request. The resulting list passes through a posts-list subject and an items subject to
 * the view as list items. The swipe-refresh indicator is shown when a request starts and hidden
 * when a list arrives, and every subscription is disposed with the view.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.request.AddPostRequest
import com.norbevia.app.domain.structure.request.GetPostCommentsRequest

import io.reactivex.subjects.BehaviorSubject

/**
 * The three operations are called per subscription or per request; onSubscribed creates fresh
 * subjects each time, so no stream state is shared between views.
 */
class CommunityCommentsPresenter(val getCommentsOperation: Operation<GetPostCommentsRequest, CommunityPostsList>,
                                 val getConfigurationOperation: Operation<Unit, Configuration>,
                                 val addPostOperation: Operation<AddPostRequest, Unit>) : Presenter<CommunityCommentView>() {

    override fun onSubscribed(view: CommunityCommentView) {
        val commentItems = BehaviorSubject.create<List<Post>>()
        val comments = BehaviorSubject.create<CommunityPostsList>()
        val reload = BehaviorSubject.create<GetPostCommentsRequest>()
        // Holds the latest configuration; reload requests wait until it has emitted once.
        val currentConfiguration = BehaviorSubject.create<Configuration>()

        subscribeToUsersConfiguration(view, currentConfiguration)
        subscribeToLoadComments(comments, commentItems, view, reload, currentConfiguration)
        view.reportPostClickTrigger.subscribe(view::showReportPost).disposedBy(view)
    }

    private fun subscribeToUsersConfiguration(view: CommunityCommentView, currentConfiguration: BehaviorSubject<Configuration>) {
        // The configuration is fetched once per view subscription; a configuration without an id
        // makes later reload triggers send no request.
        getConfigurationOperation(Unit)
                .handleWith(view)
                .subscribe { c -> currentConfiguration.onNext(c) }
                .disposedBy(view)
    }

    private fun subscribeToLoadComments(list: BehaviorSubject<CommunityPostsList>, itemsSubject: BehaviorSubject<List<Post>>, view: CommunityCommentView, reload: BehaviorSubject<GetPostCommentsRequest>, currentConfiguration: BehaviorSubject<Configuration>) {
        // Each arriving list hides the refresh indicator before its items are extracted, and only
        // non-null item lists reach the items subject.
        list
                .map { l ->
                    view.hideSwipeRefresh()

                    return@map l.items
                }
                .subscribe { l ->
                    if (null != l) itemsSubject.onNext(l)
                }
                .disposedBy(view)
        // Each request subscribes its own inner operation inside map; the outer subscribe only
        // drives this side effect, while each inner result is forwarded to the list subject.
        reload
                .map { request ->
                    view.presentSwipeRefresh()

                    getCommentsOperation(request)
                            .runWith(view, true, false, true)
                            .subscribe { l ->
                                if (null != l) list.onNext(l)
                            }.disposedBy(view)
                }
                .subscribe()
                .disposedBy(view)
        // Reload the comments of the triggered post for the current user's configuration id
        view
                .reloadTrigger
                .flatMap { p -> currentConfiguration.take(1).doOnNext { c -> c.id?.run { reload.onNext(GetPostCommentsRequest(p.id, this.toInt())) } } }
                .subscribe()
                .disposedBy(view)

        // Every items emission replaces what the view shows with the full mapped list.
        itemsSubject.subscribe { commentItems -> view.showComments(commentItems.parsePosts()) }
                .disposedBy(view)
    }

    /**
     * Keeps input order and size, so three posts yield three items in the same positions.
     */
    private fun List<Post>.parsePosts(): List<CommunityPostItem> {
        val parsed = mutableListOf<CommunityPostItem>()
        // Entries for which isPost is true become PostItem; all others are shown as comments.
        forEach { p -> parsed.add(if (p.isPost) PostItem(p) else PostCommentItem(p)) }
        return parsed
    }
}
