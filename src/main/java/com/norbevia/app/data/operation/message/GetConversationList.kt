/*
 * Fetches the coach's conversations as one array and wraps the mapped entries in a
 * ConversationList.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.model.ConversationListItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ConversationListItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ConversationList

/**
 * Lists the logged-in coach's conversations; those without a last message are left out.
 */
class GetConversationList(
    private val client: HttpClient
) : Operation<Unit, ConversationList> {

    /**
     * The mapper may yield null for an entry, and filterNotNull drops it while keeping server
     * order. For example, five entries with two nulls give three conversations.
     */
    override operator fun invoke(input: Unit) =
        client.get("/api/coach/current-logged/conversations")
            .asObject(Array<ConversationListItemDTO>::class)
            .map { ConversationList(it.toList().map(ConversationListItemMapper()).filterNotNull()) }
}
