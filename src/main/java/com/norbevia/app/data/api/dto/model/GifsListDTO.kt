/*
 * Nests GIF results whose media entries each carry a nanogif and a gif variant, both with url and
 * dims.
 */
package com.norbevia.app.data.api.dto.model

data class GifsListDTO(
    val results: List<GifDTO>,
    val next: String
) {
    data class GifDTO(
        val title: String,
        val media: List<GifMediaDTO>
    )

    data class GifMediaDTO(
        val nanogif: GifTypeDTO,
        val gif: GifTypeDTO
    )

    /**
     * Because dims is an array, the generated equals and hashCode compare it by identity.
     */
    data class GifTypeDTO(
        val url: String,
        val dims: Array<Int>
    )
}
