/*
 * Names the album photo to delete by a single Int measurementId.
 */
package com.norbevia.app.domain.structure.request

data class DeleteAlbumPhotoRequest(
    val measurementId: Int
)
