/*
 * Carries one album photo; createdAt stays a String, so no date parsing happens here.
 */
package com.norbevia.app.data.api.dto.model

data class AlbumPhotoDTO(
    val createdAt: String,
    val imageUrl: String,
    val thumbnailUrl: String,
    val measurementId: Int,
)
