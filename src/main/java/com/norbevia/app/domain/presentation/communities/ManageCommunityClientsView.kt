/*
 * Contract for a screen listing community users: the view renders a CommunityUsersList, can close
 * itself, and exposes selection, search text and reload requests as observables.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import io.reactivex.Observable

interface ManageCommunityClientsView : View {

    /**
     * One user's membership flag for one community.
     */
    data class UserCommunityState(val userId: Int, val communityId: Int, val isInCommunity: Boolean)

    fun showClientList(clients: CommunityUsersList)
    val userSelected: Observable<UserCommunityState>
    fun close()
    val searchValueTrigger: Observable<String>
    val reloadTrigger: Observable<GetCommunityUsersRequest>
}
