/*
 * Picks an unread-count endpoint by the kind of request and returns only the number from the
 * reply.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.response.UnreadMessagesCountDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.GetMessageListRequest

/**
 * A member counts the unread messages of their own thread, a coach those of all their
 * conversations, whatever conversation id the request names.
 */
class GetUnreadMessagesCount(
    private val client: HttpClient
) : Operation<GetMessageListRequest, Int> {

    /**
     * Unlike messagesPath, this never puts the id of a Coach request into the path. This when has
     * no else branch, so a new request kind needs a branch here as well as in messagesPath.
     */
    override operator fun invoke(input: GetMessageListRequest) =
        client.get(
            when (input) {
                is GetMessageListRequest.Client -> "/api/messages/current-logged/unread-count"
                is GetMessageListRequest.Coach -> "/api/coach/current-logged/conversations/unread-count"
            }
        )
            .asObject(UnreadMessagesCountDTO::class)
            .map { it.numberOfUnreadMessages }
}
