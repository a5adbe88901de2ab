/*
 * Turns a domain message request into an upload body, posts it to the member's or coach's thread
 * path, and maps the one returned message through MessageListItemMapper.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.model.MessageListDTO
import com.norbevia.app.data.api.dto.request.AddMessageRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.MessageListItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.request.AddMessageRequest

/**
 * Sends one message and maps the created message against the participants of the list it was
 * written in.
 */
class AddMessage(
    private val client: HttpClient
) : Operation<AddMessageRequest, List<MessageList.Item>> {

    /**
     * The mapper takes its participants from input.lastList instead of fetching them. The declared
     * result is a list of items, even though the reply holds a single message.
     */
    override operator fun invoke(input: AddMessageRequest) =
        client.postObject(input.request.messagesPath, toDTO(input))
            .asObject(MessageListDTO.MessageDTO::class)
            .map(MessageListItemMapper(input.lastList.participants))

    /**
     * Each kind fills its own fields. Text goes in body and a GIF in gif_url. Image, video and
     * audio go as base64 file with a file_type tag, and only audio adds its duration. With no else
     * branch, a new kind will not compile until it gets a branch here.
     */
    private fun toDTO(input: AddMessageRequest) = when (input) {
        is AddMessageRequest.Text -> AddMessageRequestDTO(body = input.content)
        is AddMessageRequest.Image -> AddMessageRequestDTO(file = input.base64, file_type = "IMAGE")
        is AddMessageRequest.Video -> AddMessageRequestDTO(file = input.base64, file_type = "VIDEO")
        is AddMessageRequest.Audio -> AddMessageRequestDTO(file = input.base64, file_type = "AUDIO", attachment_duration = input.duration)
        is AddMessageRequest.GIF -> AddMessageRequestDTO(gif_url = input.content)
    }
}
