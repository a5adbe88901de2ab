/*
 * Fetches the photos of one album and wraps them in a new Album. The response is a bare array of
 * photo DTOs, each converted by AlbumPhotoMapper in order. The URL follows the same
 * coach-or-client scheme as the photo upload.
 */
package com.norbevia.app.data.operation.album

import com.norbevia.app.data.api.dto.model.AlbumPhotoDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.AlbumPhotoMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetAlbumRequest

import io.reactivex.Observable

class GetAlbum(private val client: HttpClient) : Operation<GetAlbumRequest, Album> {
    override fun invoke(input: GetAlbumRequest): Observable<Album> {
        // The album ID is taken from the request rather than the response. An empty array yields
        // an album with no photos.
        return client.get(getUrl(input))
                .asObject(Array<AlbumPhotoDTO>::class)
                .map { Album(id = input.album.id, photos = it.toList().map(AlbumPhotoMapper())) }
    }

    private fun getUrl(request: GetAlbumRequest): String {
        return when (val origin = request.origin) {
            is GetAlbumListRequest.Coach -> "/api/coach/current-logged/clients/${origin.clientId}/photos/albums/${request.album.id}"
            is GetAlbumListRequest.Client -> "/api/photos/albums/${request.album.id}"
        }
    }
}
