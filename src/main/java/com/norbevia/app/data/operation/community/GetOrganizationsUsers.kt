/*
 * Produces the organization's user list combined with community data. It first GETs all
 * organization users, then runs the injected community-users operation with the same request.
 * OrganizationUsersMapper, which receives those community users, builds the final
 * CommunityUsersList.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.OrganizationUsersListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.OrganizationUsersMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import io.reactivex.Observable

class GetOrganizationsUsers(
    private val client: HttpClient,
    private val getCommunityUsers: Operation<GetCommunityUsersRequest, CommunityUsersList>
) : Operation<GetCommunityUsersRequest, CommunityUsersList> {

    override fun invoke(input: GetCommunityUsersRequest): Observable<CommunityUsersList> =
        client
            .get("/api/community/current-logged/get_organization_users")
            .asObject<OrganizationUsersListDTO>()
            .flatMap { organizationUsers ->
                getCommunityUsers(input).map { communityUsers ->
                    organizationUsers
                        .map(OrganizationUsersMapper(communityUsers))
                }
            }
}
