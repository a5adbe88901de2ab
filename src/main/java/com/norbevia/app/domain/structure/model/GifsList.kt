/*
 * Holds one batch of GIF results together with a next-position string.
 */
package com.norbevia.app.domain.structure.model

import com.norbevia.app.domain.structure.model.GifInfo.QueryType

data class GifsList(
    val items: List<GifInfo>,
    val nextPosition: String,
    val type: QueryType = QueryType.TRENDING,
    val searchQuery: String = ""
)
