/*
 * Models a GIF list made of header rows and item rows.
 */
package com.norbevia.app.domain.structure.model

/**
 * Being sealed, a when over Gif needs only these two cases.
 */
sealed class Gif {
    data class GifItem(
        val gifsInfo: List<GifInfo>
    ) : Gif()

    data class GifHeader(
        val searchQuery: String = ""
    ) : Gif()
}
