/*
 * Loads one of four kinds of resource list from the old lesson and resource endpoints, choosing
 * the kind by the request type. Each branch reads its response as an array of its own DTO type and
 * maps every element to a list item. The shared tail then wraps that list in a ResourceList. The
 * when has no else branch, so a new Type value needs its own branch here before this compiles.
 */
package com.norbevia.app.data.operation.resource

import com.norbevia.app.data.api.dto.model.AttachmentListItemDTO
import com.norbevia.app.data.api.dto.model.FolderListItemDTO
import com.norbevia.app.data.api.dto.model.LessonListItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.AttachmentListItemMapper
import com.norbevia.app.data.api.mapper.FolderListItemMapper
import com.norbevia.app.data.api.mapper.LessonListItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.GetResourceListRequest

import io.reactivex.Observable

class GetResourceList(
        private val client: HttpClient
        ) : Operation<GetResourceListRequest, ResourceList> {

    override fun invoke(input: GetResourceListRequest): Observable<ResourceList> {
        return when (input.type) {
            GetResourceListRequest.Type.LESSONS -> {
                client
                        .get("/api/old/lessons")
                        .asObject(Array<LessonListItemDTO>::class)
                        .map { it.toList().map(LessonListItemMapper()) }
            }
            // This case uses the same endpoint as LESSONS and filters on the client. Only items
            // whose favorite is exactly true are kept, so both null and false drop out.
            GetResourceListRequest.Type.LESSONS_FAVORITE -> {
                client
                        .get("/api/old/lessons")
                        .asObject(Array<LessonListItemDTO>::class)
                        .map { it.toList().filter { it.favorite == true }.map(LessonListItemMapper()) }
            }
            GetResourceListRequest.Type.OTHER -> {
                client
                        .get("/api/old/resources/other")
                        .asObject(Array<AttachmentListItemDTO>::class)
                        .map { it.toList().map(AttachmentListItemMapper()) }
            }
            // The request's user_id goes into the userId query parameter. This is the only branch
            // that reads anything from the request besides its type.
            GetResourceListRequest.Type.FOLDERS_RESOURCE -> {
                client
                        .get("/api/old/resources/get_member_resources?userId=${input.user_id}")
                        .asObject(Array<FolderListItemDTO>::class)
                        .map { it.toList().map(FolderListItemMapper()) }
            }
        }.map { ResourceList(it.toMutableList()) }
    }
}
