/*
 * Fetches the apps connected to the logged-in user: the GET reply is parsed as ConnectedAppDTOList
 * and converted whole by ConnectedAppMapper into the domain ConnectedAppList.
 */
package com.norbevia.app.data.operation.app

import com.norbevia.app.data.api.dto.model.ConnectedAppDTOList
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ConnectedAppMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ConnectedAppList

class GetConnectedApps(
    private val client: HttpClient
) : Operation<Unit, ConnectedAppList> {

    /**
     * Input is Unit because the path needs no parameters; the current user is implied by the
     * endpoint.
     */
    override operator fun invoke(input: Unit) =
        client.get("/api/users/current-logged/connected_apps")
            .asObject(ConnectedAppDTOList::class)
            .map(ConnectedAppMapper())
}
