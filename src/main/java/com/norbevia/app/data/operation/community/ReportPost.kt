package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.request.ReportPostRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.ReportPostRequest

/**
 * Reports a community post on behalf of the logged-in user.
 */
class ReportPost(
    private val client: HttpClient
) : Operation<ReportPostRequest, Unit> {

    /**
     * The request's communityId is sent as community_post_id with its comment; the response body is
     * read as text and dropped.
     */
    override operator fun invoke(input: ReportPostRequest) =
        client
            .postObject(
                "/api/community/current-logged/report_post",
                ReportPostRequestDTO(
                    community_post_id = input.communityId,
                    comment = input.comment
                )

            )
            .asString()
            .map { Unit }
}
