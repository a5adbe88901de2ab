/*
 * Loads one client of the logged-in coach, parsing the GET reply as ClientDTO and converting it
 * with ClientMapper into the domain Client.
 */
package com.norbevia.app.data.operation.client

import com.norbevia.app.data.api.dto.model.ClientDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ClientMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetClientRequest

class GetClient(
    private val client: HttpClient
) : Operation<GetClientRequest, Client> {

    /**
     * Only the id of the request's client is placed in the path; none of its other fields are
     * sent.
     */
    override operator fun invoke(input: GetClientRequest) =
        client.get("/api/coach/current-logged/clients/${input.client.id}")
            .asObject(ClientDTO::class)
            .map(ClientMapper())
}
