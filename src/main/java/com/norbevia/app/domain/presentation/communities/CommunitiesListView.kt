/*
 * Declares the communities list screen's contract. Taps for reload, add, edit, delete, open and
 * the context menu arrive as streams, most of them carrying the tapped community. The presenter
 * answers with the list or an empty state, the refresh spinner, navigation and a posts badge.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList

import io.reactivex.Observable

interface CommunitiesListView : View {
    val reloadTrigger: Observable<Unit>
    val addCommunityClickTrigger: Observable<Unit>
    val onClientTrigger: Observable<Unit>
    val mentionAndReactionsClickTrigger: Observable<Unit>
    val editCommunityClickTrigger: Observable<CommunityList.Community>
    val deleteCommunityTrigger: Observable<CommunityList.Community>
    val communityClickTrigger: Observable<CommunityList.Community>
    val contextualCommunityTrigger: Observable<CommunityList.Community>

    fun presentCommunities(communities: List<CommunityItemView>)
    /**
     * Empty-state counterpart of presentCommunities.
     */
    fun presentEmptyCommunities()
    fun showSwipeRefresh()
    fun hideSwipeRefresh()
    fun openAddCommunity()
    fun editCommunity(community: CommunityList.Community)
    fun showContextualOptions(community: CommunityList.Community)
    fun openCommunity(community: CommunityList.Community)
    fun enableClientViews()
    /**
     * The badge is passed as text, not as a count.
     */
    fun broadcastPostsBadge(badge: String)
}
