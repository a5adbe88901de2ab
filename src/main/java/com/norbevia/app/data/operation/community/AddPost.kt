/*
 * Saves a community post or a comment by posting a PostDTO built from AddPostRequest, wrapped
 * under community_post, and returns Unit once the reply text is read.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.request.AddPostRequestDTO
import com.norbevia.app.data.api.dto.request.PostDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.AddPostRequest

class AddPost(
    private val client: HttpClient
) : Operation<AddPostRequest, Unit> {

    /**
     * community_post_id gets postId only when isCommentPost is true and is null otherwise, so
     * postId reaches the server just for comment posts; e.g. isCommentPost false with postId 7
     * sends null. mentionMemberIds goes to mentioned_members_ids and coachMemberIds to
     * mentioned_coaches_ids.
     */
    override operator fun invoke(input: AddPostRequest) =
        client.postObject(
            "/api/community/current-logged/save_community_post",
            AddPostRequestDTO(
                community_post =
                PostDTO(
                    id = input.id,
                    community_post_id = if (input.isCommentPost) input.postId else null,
                    user_id = input.userId,
                    community_id = input.communityId,
                    description = input.description,
                    image_urls = input.imageUrls,
                    pinned = input.isPinned,
                    pinned_by = input.pinnedBy,
                    mentioned_members_ids = input.mentionMemberIds,
                    community_mention = input.communityMention,
                    mentioned_coaches_ids = input.coachMemberIds
                )
            )
        )
            .asString()
            .map { }
}
