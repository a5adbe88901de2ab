/*
 * Flips a lesson's favorite flag with a PUT request. The lesson the server returns is read as a
 * LessonListItemDTO and mapped through LessonItemMapper into a ResourceList.Item.
 */
package com.norbevia.app.data.operation.resource

import com.norbevia.app.data.api.dto.model.LessonListItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.LessonItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.PutLessonFavoriteRequest

import io.reactivex.Observable

class PutLessonFavorite(
        private val client: HttpClient
        ) : Operation<PutLessonFavoriteRequest, ResourceList.Item> {

    override fun invoke(input: PutLessonFavoriteRequest): Observable<ResourceList.Item> {
        return client
                .put(getUrl(input))
                .asObject(LessonListItemDTO::class)
                .map(LessonItemMapper())
    }

    // Requests the opposite of the lesson's current favorite state
    private fun getUrl(input: PutLessonFavoriteRequest): String {
        // A null isFavorite counts as not favorite, so it sends favorite=true, while isFavorite
        // true sends favorite=false. For resourceId 5 and isFavorite false, the path is
        // api/old/lessons/favorite?lesson_id=5&favorite=true.
        return "api/old/lessons/favorite?" +
                "lesson_id=${input.resourceId}&favorite=${!(input.isFavorite ?: false)}"
    }
}
