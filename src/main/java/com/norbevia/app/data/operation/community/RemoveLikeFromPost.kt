/*
 * Removes a like by posting an empty body to a delete endpoint, with the like id passed as a query
 * parameter.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.RemoveLikeFromPostRequest

class RemoveLikeFromPost(
    private val client: HttpClient
) : Operation<RemoveLikeFromPostRequest, Unit> {

    /**
     * The reply is read as text and mapped to Unit, so callers learn only that the call finished,
     * not what the server returned.
     */
    override operator fun invoke(input: RemoveLikeFromPostRequest) =
            client.postObject("/api/community/current-logged/delete_community_post_like?id=${input.likeId}","")
                    .asString()
                    .map { Unit }
}
