/*
 * Models an add-message request as five variants: Text and GIF hold a content string, Image, Video
 * and Audio hold a base64 string, and Audio adds an Int duration.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.MessageList

/**
 * Sealed, so a when over these variants can be exhaustive without an else branch.
 */
sealed class AddMessageRequest {

    /**
     * Every variant must supply both values, so callers can read them without checking the
     * subtype.
     */
    abstract val request: GetMessageListRequest
    abstract val lastList: MessageList

    data class Text(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val content: String
    ) : AddMessageRequest()

    data class Image(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val base64: String
    ) : AddMessageRequest()

    data class Video(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val base64: String
    ) : AddMessageRequest()

    data class Audio(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val base64: String,
        val duration: Int
    ) : AddMessageRequest()

    data class GIF(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val content: String,
    ) : AddMessageRequest()

}
