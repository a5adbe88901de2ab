/*
 * GIF search parameters; limit defaults to 30, and query and position are optional.
 */
package com.norbevia.app.domain.structure.request

data class GetGifsListRequest(
    val searchQuery: String = "",
    val limit: Int = 30,
    val position: String = "",
)
