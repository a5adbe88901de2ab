/*
 * Holds an Album, a base64 string and a GetAlbumListRequest origin.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.Album

data class AddPhotoRequest(
    val album: Album,
    val base64: String,
    val origin: GetAlbumListRequest
)
