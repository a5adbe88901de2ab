/*
 * Binds a communities list view to a fetch operation and a delete operation, with every
 * subscription disposed along with the view. A local reload subject drives fetching: the view's
 * reload trigger and each delete result push into it, and each push shows the spinner and runs the
 * fetch. A fetched list either shows the empty state or is shown with a leading
 * mention-and-reaction row plus a badge count.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.request.DeleteCommunityRequest

import io.reactivex.subjects.BehaviorSubject

class CommunitiesPresenter(
    val getCommunitiesOperation: Operation<Unit, CommunityList>,
    val deleteCommunity: Operation<DeleteCommunityRequest, Unit>
) : Presenter<CommunitiesListView>() {

    override fun onSubscribed(view: CommunitiesListView) {
        // Created without an initial value, so nothing loads until the reload trigger fires or a
        // delete emits.
        val reload = BehaviorSubject.create<Unit>()

        reload
            .flatMap {
                view.showSwipeRefresh()
                getCommunitiesOperation(Unit).runWith(view, true, false, true)
            }
            .subscribe({ list ->
                if (list.items.isEmpty()) {
                    view.presentEmptyCommunities()
                } else {
                    // displays an artificial view
                    val items = arrayListOf<CommunityItemView>().apply {
                        add(MentionAndReactionItem())
                        // With three communities the view receives four rows, the fixed item
                        // first.
                        list.items.forEach { community -> add(community as CommunityItemView) }
                    }
                    view.presentCommunities(items)

                    // broadcasts an event for the UI to update badge count
                    val count = list.items.count { community -> community.hasNewPosts }
                    // For example, two of five communities with new posts gives the badge text
                    // "2".
                    view.broadcastPostsBadge(count.toString())
                }
            })
            .disposedBy(view)

        view.addCommunityClickTrigger
            .subscribe { view.openAddCommunity() }
            .disposedBy(view)

        view.reloadTrigger
            .subscribe(reload::onNext)
            .disposedBy(view)

        // Each Unit the delete emits is fed into reload, so the list refetches after it.
        view.deleteCommunityTrigger
            .flatMap { community ->
                return@flatMap deleteCommunity(DeleteCommunityRequest(community.id))
                    .runWith(view, true, false, true)
            }
            .subscribe(reload::onNext)
            .disposedBy(view)

        // The map lambda exists only for its side effect; the empty subscribe is what makes it
        // run.
        view.contextualCommunityTrigger
            .map { community -> view.showContextualOptions(community) }
            .subscribe()
            .disposedBy(view)

        view.communityClickTrigger
            .map { community -> community }
            .subscribe(view::openCommunity)
            .disposedBy(view)

        view.editCommunityClickTrigger
            .map { community -> community }
            .subscribe(view::editCommunity)
            .disposedBy(view)

        view.onClientTrigger.map { view.enableClientViews() }.subscribe().disposedBy(view)
    }

}
