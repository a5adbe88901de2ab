/*
 * Mirrors a media response whose media entry lists assets, each with an extension, URL and display
 * name.
 */
package com.norbevia.app.data.api.dto.response

data class WistiaResponseDTO(
    val media: MediaDTO
) {
    data class MediaDTO(
        val assets: List<AssetDTO>
    )

    data class AssetDTO(
        val ext: String,
        val url: String,
        val display_name: String
    )
}
