/*
 * Builds a community's member list from two sources. The community's users are fetched by id and
 * mapped through CommunityUsersMapper, then the injected GetCoachList operation supplies the
 * coaches. The result puts the coaches first, followed by the community users.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.CommunityUsersListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.CommunityUsersMapper
import com.norbevia.app.data.operation.coach.GetCoachList
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import io.reactivex.Observable

class GetCommunityUsers(
    private val client: HttpClient,
    private val getCoaches: GetCoachList
) : Operation<GetCommunityUsersRequest, CommunityUsersList> {

    override fun invoke(input: GetCommunityUsersRequest): Observable<CommunityUsersList> =
        client
            .get("/api/community/current-logged/get_community_users?community_id=${input.id}")
            .asObject<CommunityUsersListDTO>()
            .map(CommunityUsersMapper())
            .flatMap { communities ->
                getCoaches(Unit).map { coaches ->
                    CommunityUsersList(coaches.items.plus(communities.items))
                }
            }
}
