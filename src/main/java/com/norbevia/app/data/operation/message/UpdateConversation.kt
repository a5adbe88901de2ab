/*
 * Writes a conversation's status flags to its coach endpoint with a PUT.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.request.UpdateConversationRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.UpdateConversationRequest

/**
 * Sends all three status flags of the conversation; the reply text is dropped.
 */
class UpdateConversation(
    private val client: HttpClient
) : Operation<UpdateConversationRequest, Unit> {

    /**
     * Unread, followUp and done always travel together, read from input.conversation. A flag that
     * should not change must therefore already hold its current value there. The reply is read as
     * text and discarded.
     */
    override operator fun invoke(input: UpdateConversationRequest) = input.conversation.let {
        client.putObject(
            "/api/coach/current-logged/conversations/${it.id}",
            UpdateConversationRequestDTO(unread = it.isUnread, followUp = it.isFollowUp, done = it.isDone)
        )
            .asString()
            .map { }
    }
}
