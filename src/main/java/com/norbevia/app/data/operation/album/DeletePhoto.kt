/*
 * Sends a DELETE for a photo, reads the response body as text and discards it, emitting Unit.
 */
package com.norbevia.app.data.operation.album

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DeleteAlbumPhotoRequest

import io.reactivex.Observable

class DeletePhoto(private val client: HttpClient) : Operation<DeleteAlbumPhotoRequest, Unit> {

    override fun invoke(input: DeleteAlbumPhotoRequest): Observable<Unit> {
        return client.delete(getUrl(input))
                .asString()
                .map { }
    }

    private fun getUrl(request: DeleteAlbumPhotoRequest): String {
        // The path uses only the request's measurementId, with no client or album ID.
        return "/api/coach/current-logged/clients/measurements/${request.measurementId}"
    }
}
