/*
 * Two cases: the parameterless Client object, or Coach naming a conversationId.
 */
package com.norbevia.app.domain.structure.request

sealed class GetMessageListRequest {
    object Client : GetMessageListRequest()
    data class Coach(val conversationId: String) : GetMessageListRequest()
}
