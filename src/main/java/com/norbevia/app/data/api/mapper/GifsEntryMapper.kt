/*
 * Turns a GIF list response into GifsList items and records whether it came from a search or a
 * trending request.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.GifsListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.GifsList

class GifsEntryMapper(private val searchQuery: String = "") : Mapper<GifsListDTO, GifsList> {
    override fun GifsListDTO.map(): GifsList {
        val list = this.results.map {
            // Only the first media entry is read. The full GIF URL is the main url, while the
            // nanogif gives the thumbnail and its dims, with width at index 0 and height at index
            // 1.
            val result = it.media[0] as GifsListDTO.GifMediaDTO
            GifInfo(
                url = result.gif.url,
                thumbnailUrl = result.nanogif.url,
                height = result.nanogif.dims[1].toInt(),
                width = result.nanogif.dims[0].toInt()

            )
        }
        return GifsList(
            list,
            this.next,
            type =  if(searchQuery.isBlank()) {
                GifInfo.QueryType.TRENDING
            } else {
                GifInfo.QueryType.SEARCH
            },
            searchQuery = searchQuery
        )
    }
}
