/*
 * Lets a view list community users, filter them by name and toggle their membership. Reload
 * requests flow through getClients to a fetch, and the results land in clientsList. They are then
 * filtered by the search text and reach view.showClientList through clients. A toggle request,
 * once its operation emits, sends a new fetch request for the same community. Every subscription
 * is disposed with the view.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import com.norbevia.app.domain.structure.request.ManageUserInCommunityRequest

import io.reactivex.subjects.BehaviorSubject

class ManageCommunityClientsPresenter(
    private val getClientListOperation: Operation<GetCommunityUsersRequest, CommunityUsersList>,
    private val manageUserInCommunityOperation: Operation<ManageUserInCommunityRequest, Unit>
) : Presenter<ManageCommunityClientsView>() {

    /**
     * Kept across view subscriptions; as a BehaviorSubject it replays the last request when a new
     * pipeline subscribes, which fetches again.
     */
    private val getClients = BehaviorSubject.create<GetCommunityUsersRequest>()

    override fun onSubscribed(view: ManageCommunityClientsView) {
        val clients = BehaviorSubject.create<CommunityUsersList>()
        val clientsList = BehaviorSubject.create<CommunityUsersList>()

        // Each request starts its own fetch, and the results are pushed into clientsList rather
        // than returned.
        getClients
            .map { request ->
                getClientListOperation(request)
                    .runWith(view, true, true, true)
                    .subscribe { clientsList.onNext(it) }.disposedBy(view)
            }
            .subscribe()
            .disposedBy(view)

        clients.subscribe(view::showClientList).disposedBy(view)

        view.reloadTrigger
            .subscribe { getClients.onNext(it) }
            .disposedBy(view)

        clientsList
            .map { it.items }
            .combineLatest(view.searchValueTrigger) { clients, search ->
                applySearch(clients, search)
            }
            .subscribe { clients.onNext(it) }
            .disposedBy(view)

        // Sends the opposite of the current isInCommunity, so a user marked true is sent false.
        view.userSelected
            .map { userCommunityState ->
                val request = ManageUserInCommunityRequest(
                    userCommunityState.userId,
                    userCommunityState.communityId,
                    !userCommunityState.isInCommunity
                )

                // After the change, fetch the same community again so the list shows the new
                // state.
                manageUserInCommunityOperation(request)
                    .runWith(view, true, false, true)
                    .map { GetCommunityUsersRequest(userCommunityState.communityId) }
                    .subscribe { getClients.onNext(it) }.disposedBy(view)
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun applySearch(clients: List<CommunityUser>, search: String): CommunityUsersList {
        // An empty or whitespace-only search shows every user unfiltered.
        return if (search.trim().toLowerCase().isEmpty()) {
            CommunityUsersList(clients)
        } else {
            // Case-insensitive substring match, so a search of " Ann " keeps a user named
            // "Joanne".
            val lowerCaseSearch = search.trim().toLowerCase()
            CommunityUsersList(
                clients.filter { it.name.toLowerCase().contains(lowerCaseSearch) }
            )
        }
    }
}
