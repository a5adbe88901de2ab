/*
 * Loads one page of a community's posts with their summaries. The request's id, page and take go
 * into the query string, and the response is read as a CommunityPostListDTO. Every returned entry
 * is flagged as a post, then CommunityPostsMapper, built with the request's userId, turns the list
 * into a CommunityPostsList.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.CommunityPostListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.CommunityPostsMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.request.GetCommunityPostsRequest
import io.reactivex.Observable

class GetCommunityPosts(private val client: HttpClient) : Operation<GetCommunityPostsRequest, CommunityPostsList> {

    override fun invoke(input: GetCommunityPostsRequest): Observable<CommunityPostsList> =
        client
            .get("/api/community/current-logged/get_community_posts_with_summary?community_id=${input.id}&page=${input.page}&take=${input.take}")
            .asObject<CommunityPostListDTO>()
            .map {
                it.apply {
                    // Each entry from this endpoint is marked as a top-level post, unlike the
                    // comments in GetPostComments, before mapping; a null result array skips the
                    // loop.
                    result?.forEach { postDTO ->
                        postDTO.isPost = true
                    }
                }.map(CommunityPostsMapper(input.userId))
            }
}
