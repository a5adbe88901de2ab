/*
 * Holds a resource id with a favorite flag that is null unless set, and can be reassigned.
 */
package com.norbevia.app.domain.structure.request

data class PutLessonFavoriteRequest(
    val resourceId: String,
    var isFavorite: Boolean? = null
)
