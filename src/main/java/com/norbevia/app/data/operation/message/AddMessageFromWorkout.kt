/*
 * Posts a plain text body to the thread path that messagesPath chooses.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.request.AddMessageRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.AddMessageRequestFromWorkout

/**
 * Sends a workout note as a text message; the reply text is dropped.
 */
class AddMessageFromWorkout(
    private val client: HttpClient
) : Operation<AddMessageRequestFromWorkout, Unit> {

    /**
     * Text is the only kind. The reply is read as a string and mapped to Unit, so no server
     * content reaches the caller.
     */
    override operator fun invoke(input: AddMessageRequestFromWorkout) = when (input) {
        is AddMessageRequestFromWorkout.Text ->
            client.postObject(input.request.messagesPath, AddMessageRequestDTO(body = input.content))
                .asString()
                .map { }
    }
}
