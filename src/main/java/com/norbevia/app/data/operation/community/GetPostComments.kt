/*
 * Loads one post by id together with all its comments and flattens them into a single
 * CommunityPostsList. The response's result is the post, and its community_posts array holds the
 * comments. The post is flagged isPost = true and each comment isPost = false, then all are
 * wrapped in a CommunityPostListDTO and mapped with CommunityPostsMapper for the request's userId.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.CommunityPostListDTO
import com.norbevia.app.data.api.dto.model.CommunityPostWithCommentsDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.CommunityPostsMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.request.GetPostCommentsRequest
import io.reactivex.Observable

class GetPostComments(private val client: HttpClient) : Operation<GetPostCommentsRequest, CommunityPostsList> {

    override fun invoke(input: GetPostCommentsRequest): Observable<CommunityPostsList> =
        client
            .get("/api/community/current-logged/get_community_post_all_posts?id=${input.postId}")
            .asObject<CommunityPostWithCommentsDTO>()
            .map {
                // A null community_posts gives a one-item list holding just the post. A post with
                // three comments, one of them null, gives three entries: the post and two
                // comments.
                if (it.result != null) {
                    // The post itself comes first, followed by its non-null comments
                    (listOf(it.result!!.apply { isPost = true }) + (it.result!!.community_posts?.mapNotNull { comment -> comment?.apply { isPost = false } }
                        ?: listOf()))
                        .toTypedArray()
                        .let(::CommunityPostListDTO)
                        .map(CommunityPostsMapper(input.userId))
                } else {
                    // A response without a post yields a list with null contents rather than an
                    // error.
                    CommunityPostsList(null)
                }
            }
}
