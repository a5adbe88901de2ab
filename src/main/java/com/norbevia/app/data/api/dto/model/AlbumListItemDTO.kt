/*
 * Holds one album list entry as an immutable value with generated equality and copy.
 */
package com.norbevia.app.data.api.dto.model

data class AlbumListItemDTO(
    val id: String,
    val count: Int,
    val title: String,
    val imageUrl: String,
)
