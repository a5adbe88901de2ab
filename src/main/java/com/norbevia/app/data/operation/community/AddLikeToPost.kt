/*
 * Records a like by one user on a community post: the user and post ids are posted inside
 * AddLikeToPostRequestDTO, and the reply, parsed as LikedPostDTO, yields a LikeInfo.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.LikedPostDTO
import com.norbevia.app.data.api.dto.request.AddLikeToPostDTO
import com.norbevia.app.data.api.dto.request.AddLikeToPostRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.LikeInfo
import com.norbevia.app.domain.structure.request.AddLikeToPostRequest

class AddLikeToPost(
    private val client: HttpClient
) : Operation<AddLikeToPostRequest, LikeInfo> {

    /**
     * Only the id found under the reply's result is kept; any other fields of the parsed reply are
     * ignored, so LikeInfo carries just that id.
     */
    override operator fun invoke(input: AddLikeToPostRequest) =
        client.postObject(
            "/api/community/current-logged/save_community_post_like",
            AddLikeToPostRequestDTO(
                AddLikeToPostDTO(
                    user_id = input.userId,
                    community_post_id = input.postId
                )
            )
        )
            .asObject(LikedPostDTO::class)
            .map { LikeInfo(id = it.result.id) }
}
