/*
 * Holds an album's id and its photos, each with a creation date, image URLs and a measurement id.
 */
package com.norbevia.app.domain.structure.model

import java.util.Date

data class Album(
    val id: String,
    val photos: List<Photo>
) {
    data class Photo(
        val created: Date,
        val imageUrl: String,
        val thumbnailUrl: String,
        val measurementId: Int
    )
}
