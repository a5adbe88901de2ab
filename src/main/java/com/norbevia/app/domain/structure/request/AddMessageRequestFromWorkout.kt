/*
 * Sealed type whose one variant, Text, pairs a GetMessageListRequest with string content.
 */
package com.norbevia.app.domain.structure.request

sealed class AddMessageRequestFromWorkout {

    abstract val request: GetMessageListRequest

    data class Text(
        override val request: GetMessageListRequest,
        val content: String
    ) : AddMessageRequestFromWorkout()

}
