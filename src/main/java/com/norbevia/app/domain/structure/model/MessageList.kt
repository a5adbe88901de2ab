/*
 * Models a conversation as participants plus message items, each item carrying exactly one content
 * variant from a closed set.
 */
package com.norbevia.app.domain.structure.model

import java.util.Date

data class MessageList(
    val participants: List<Participant>,
    val items: List<Item>,
) {
    data class Item(
        val id: String,
        val name: String,
        val date: Date,
        val avatarUrl: String,
        val content: Content,
        val isCoach: Boolean,
        val isOwn: Boolean
    )

    /**
     * Items copy the name, avatar and coach flag themselves rather than pointing to a Participant.
     */
    data class Participant(
        val id: String,
        val name: String,
        val avatarUrl: String,
        val isCoach: Boolean,
        val isCurrent: Boolean,
    )

    /**
     * Because the class is sealed, a when over Content can be exhaustive without an else branch.
     */
    sealed class Content {
        data class Text(val content: String): Content()
        /**
         * An image keeps a separate thumbnail url next to the full url.
         */
        data class Image(val url: String, val thumbnailUrl: String): Content()
        data class Video(val url: String): Content()
        data class Audio(val url: String, val duration: Int): Content()
        data class Attachment(val url: String, val name: String): Content()
        data class GIF(val url: String): Content()
    }
}
