/*
 * Loads the logged-in coach's client groups as an array of ClientGroupItemDTO and turns each into
 * a domain item, wrapping the list in ClientListGrouped.
 */
package com.norbevia.app.data.operation.client

import com.norbevia.app.data.api.dto.model.ClientGroupItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ClientListGroupItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ClientListGrouped

class GetClientListGrouped(
    private val client: HttpClient
) : Operation<Unit, ClientListGrouped> {

    override operator fun invoke(input: Unit) =
        client.get("/api/coach/current-logged/clients/groups")
            .asObject(Array<ClientGroupItemDTO>::class)
            .map {
                // Items keep reply order and none are filtered out, so an empty array gives an
                // empty ClientListGrouped.
                ClientListGrouped(
                    it.toList()
                        .map(ClientListGroupItemMapper())
                )
            }
}
