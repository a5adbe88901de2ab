/*
 * Holds one media URL whose GIF or video type is guessed by matching a substring.
 */
package com.norbevia.app.domain.structure.model

data class PostResource(
    val url: String,
) {
    fun isGif() = url.contains(".gif")

    fun isVideo() = url.contains(".mp4")
}
