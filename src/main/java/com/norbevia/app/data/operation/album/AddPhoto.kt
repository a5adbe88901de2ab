/*
 * Uploads a base64-encoded photo to an album and emits that album with the photo returned by the
 * server added. The URL depends on whether a coach acts for a client or a client works on their
 * own albums. The response is converted by AlbumPhotoMapper.
 */
package com.norbevia.app.data.operation.album

import com.norbevia.app.data.api.dto.model.AlbumPhotoDTO
import com.norbevia.app.data.api.dto.request.AddPhotoRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.AlbumPhotoMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.request.AddPhotoRequest
import com.norbevia.app.domain.structure.request.GetAlbumListRequest

import io.reactivex.Observable

class AddPhoto(private val client: HttpClient) : Operation<AddPhotoRequest, Album> {
    override fun invoke(input: AddPhotoRequest): Observable<Album> {

        // The new photo goes first, at index 0, in a copied list, so the input album itself is
        // left unchanged.
        return client.postObject(getUrl(input), AddPhotoRequestDTO(input.base64))
                .asObject(AlbumPhotoDTO::class)
                .map(AlbumPhotoMapper())
                .map { newPhoto ->
                    input.album.copy(photos = input.album.photos.toMutableList().apply { add(0, newPhoto) })
                }

    }

    private fun getUrl(request: AddPhotoRequest): String {
        return when (val origin = request.origin) {
            is GetAlbumListRequest.Coach -> "/api/coach/current-logged/clients/${origin.clientId}/photos/albums/${request.album.id}"
            is GetAlbumListRequest.Client -> "/api/photos/albums/${request.album.id}"
        }
    }

}
