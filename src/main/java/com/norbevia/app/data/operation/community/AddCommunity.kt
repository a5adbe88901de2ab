/*
 * Saves a community by posting its id, title and image URL, wrapped as AddCommunityDTO inside
 * AddCommunityRequestDTO, and returns Unit after reading the reply text.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.request.AddCommunityDTO
import com.norbevia.app.data.api.dto.request.AddCommunityRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.AddCommunityRequest

class AddCommunity(
    private val client: HttpClient
) : Operation<AddCommunityRequest, Unit> {

    /**
     * Request fields are renamed to the DTO's snake_case keys, such as imageUrl to image_url; the
     * string reply is read only to be dropped.
     */
    override operator fun invoke(input: AddCommunityRequest) =
        client.postObject(
            "/api/community/current-logged/save_community",
            AddCommunityRequestDTO(
                AddCommunityDTO(
                    id = input.id,
                    title = input.title,
                    image_url = input.imageUrl
                )
            )
        )
            .asString()
            .map { }
}
