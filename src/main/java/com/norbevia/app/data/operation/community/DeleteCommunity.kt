/*
 * Deletes a community by posting an empty body with the community id in the query string, then
 * reduces the string reply to Unit for the caller.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DeleteCommunityRequest

class DeleteCommunity(
    private val client: HttpClient
) : Operation<DeleteCommunityRequest, Unit> {
    override operator fun invoke(input: DeleteCommunityRequest) =
        client.postObject(
            "/api/community/current-logged/delete_community?id=${input.id}",
            ""
        )
            .asString()
            .map { }
}
