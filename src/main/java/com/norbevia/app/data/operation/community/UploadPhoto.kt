/*
 * Uploads a photo as multipart form data, sending the image path under the key path, then parses
 * the reply and hands back its result as a PostResource.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.PhotoUploadResponse
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.request.UploadPhotoRequest

class UploadPhoto(
    private val client: HttpClient
) : Operation<UploadPhotoRequest, PostResource> {

    /**
     * The reply must deserialize into PhotoUploadResponse; only its result field is kept and the
     * rest is dropped.
     */
    override operator fun invoke(input: UploadPhotoRequest) =
        client.multiPartFormData(
            url = "/api/file/upload_file",
            body = mapOf(
                "path" to input.imagePath
            )
        )
            .asObject(PhotoUploadResponse::class)
            .map { it.result }
}
