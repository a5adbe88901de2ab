/*
 * Deletes a community post by its postId, passed in the query string of a POST with an empty body;
 * the reply text is read and discarded as Unit.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DeletePostRequest

class DeletePost(
   private val client: HttpClient
) : Operation<DeletePostRequest, Unit> {

    override operator fun invoke(input: DeletePostRequest) =
        client.postObject(
            "/api/community/current-logged/delete_community_post?id=${input.postId}",
            ""
        )
            .asString()
            .map { }
}
