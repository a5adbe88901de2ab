/*
 * Lists album summaries with id, photo count, title and thumbnail.
 */
package com.norbevia.app.domain.structure.model

data class AlbumList(
    val items: List<Item>
) {
    data class Item(
        val id: String,
        val count: Int,
        val title: String,
        val thumbnailUrl: String
    )
}
