/*
 * Builds either a trending URL or a search URL from the request, then maps the reply through
 * GifsEntryMapper, which also receives the query.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.model.GifsListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.GifsEntryMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.GifsList
import com.norbevia.app.domain.structure.request.GetGifsListRequest

/**
 * A blank query lists trending GIFs, anything else searches; position is the previous page's next.
 */
class GetGifsListOperation(
    private val client: HttpClient
) : Operation<GetGifsListRequest, GifsList> {

    /**
     * Because the check uses isBlank, a query made only of spaces also goes to trending. Both
     * routes carry limit and pos, so the query cat with limit 20 requests
     * /v1/search?q=cat&limit=20&pos= followed by the position.
     */
    override operator fun invoke(input: GetGifsListRequest) =
        client.get(
            if (input.searchQuery.isBlank()) "/v1/trending?limit=${input.limit}&pos=${input.position}"
            else "/v1/search?q=${input.searchQuery}&limit=${input.limit}&pos=${input.position}"
        )
            .asObject(GifsListDTO::class)
            .map(GifsEntryMapper(input.searchQuery))
}
