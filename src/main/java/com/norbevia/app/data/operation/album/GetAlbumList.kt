/*
 * Fetches the album summaries for either a coach's client or the logged-in client. It returns them
 * as an AlbumList, with each array item converted in order by AlbumListItemMapper.
 */
package com.norbevia.app.data.operation.album

import com.norbevia.app.data.api.dto.model.AlbumListItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.AlbumListItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest

import io.reactivex.Observable

class GetAlbumList(private val client: HttpClient) : Operation<GetAlbumListRequest, AlbumList> {

    override fun invoke(input: GetAlbumListRequest): Observable<AlbumList> {
        return client.get(getUrl(input))
                .asObject(Array<AlbumListItemDTO>::class)
                .map { AlbumList(it.toList().map(AlbumListItemMapper())) }
    }

    private fun getUrl(request: GetAlbumListRequest): String {
        // A coach reads the albums of the client with the given ID. A client reads their own
        // albums through the "current-logged" path, so no ID is needed.
        return when (request) {
            is GetAlbumListRequest.Coach -> "/api/coach/current-logged/clients/${request.clientId}/photos/albums/"
            is GetAlbumListRequest.Client -> "/api/photos/albums/current-logged"
        }
    }

}
