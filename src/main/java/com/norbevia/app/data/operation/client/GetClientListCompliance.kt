/*
 * Loads the logged-in coach's clients as an array of compliance item DTOs, maps each through
 * ClientListComplianceItemMapper and wraps the survivors in ClientListCompliance.
 */
package com.norbevia.app.data.operation.client

import com.norbevia.app.data.api.dto.model.ClientListComplianceItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ClientListComplianceItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ClientListCompliance

class GetClientListCompliance(
    private val client: HttpClient
) : Operation<Unit, ClientListCompliance> {

    /**
     * Items whose mapped compliance is null are dropped, so the list can be shorter than the
     * reply; e.g. three clients with one null compliance yield two entries.
     */
    override operator fun invoke(input: Unit) =
        client.get("/api/coach/current-logged/clients")
            .asObject(Array<ClientListComplianceItemDTO>::class)
            .map { array ->
                ClientListCompliance(
                    array.toList()
                        .map(ClientListComplianceItemMapper())
                        .filter { it.compliance != null }
                )
            }
}
