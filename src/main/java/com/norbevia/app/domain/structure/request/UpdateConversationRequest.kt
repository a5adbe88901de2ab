/*
 * Wraps one ConversationList.Item so it can be passed as a single value.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.ConversationList

data class UpdateConversationRequest(
    val conversation: ConversationList.Item
)
