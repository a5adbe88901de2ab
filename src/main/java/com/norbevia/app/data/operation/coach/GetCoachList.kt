/*
 * Fetches the coaches for the logged-in coach as an array of CoachDTO and converts the array in
 * one step with CoachListMapper into a CommunityUsersList.
 */
package com.norbevia.app.data.operation.coach

import com.norbevia.app.data.api.dto.model.CoachDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.CoachListMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityUsersList

class GetCoachList(
   private val client: HttpClient
) : Operation<Unit, CommunityUsersList> {

    /**
     * The mapper receives the whole array, not single items, so any per-coach handling happens
     * inside CoachListMapper.
     */
    override operator fun invoke(input: Unit) =
        client.get("api/coach/current-logged/get_coaches")
            .asObject(Array<CoachDTO>::class)
            .map(CoachListMapper())
}
