/*
 * Pairs one album list item with the list request it came from, so the Client or Coach context
 * goes with it.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.AlbumList

data class GetAlbumRequest(
    val album: AlbumList.Item,
    val origin: GetAlbumListRequest,
)
