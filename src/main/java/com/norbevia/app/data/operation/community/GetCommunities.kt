/*
 * Fetches the logged-in user's communities with one GET request, reads the response as a
 * CommunityListDTO and passes it through CommunityMapper to emit a domain CommunityList; the Unit
 * input carries nothing.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.CommunityListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.CommunityMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityList
import io.reactivex.Observable

class GetCommunities(private val client: HttpClient) : Operation<Unit, CommunityList> {

    override fun invoke(input: Unit): Observable<CommunityList> =
        client
            .get("/api/community/current-logged/get_communities")
            .asObject<CommunityListDTO>()
            .map(CommunityMapper())
}
