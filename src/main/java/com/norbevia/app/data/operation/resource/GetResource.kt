/*
 * Downloads a lesson's raw content as plain text and pairs it with the requested id in a Resource.
 */
package com.norbevia.app.data.operation.resource

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Resource
import com.norbevia.app.domain.structure.request.GetResourceRequest

import io.reactivex.Observable

class GetResource(
        private val client: HttpClient
        ) : Operation<GetResourceRequest, Resource> {

    override fun invoke(input: GetResourceRequest): Observable<Resource> {
        return client
                .get(getUrl(input))
                .asString()
                .map { Resource(input.resourceId, it) }
    }

    private fun getUrl(input: GetResourceRequest): String {
        val url = "/api/old/lessons/${input.resourceId}/raw"
        // A blank userID, including one made only of spaces, leaves the query off. Id 42 gives
        // /api/old/lessons/42/raw, while userID 7 gives /api/old/lessons/42/raw?user_id=7.
        if (input.userID.isBlank()) {
            return url
        }
        return url + "?user_id=${input.userID}"
    }
}
