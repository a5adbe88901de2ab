/*
 * Groups a list of clients under one group name.
 */
package com.norbevia.app.data.api.dto.model

data class ClientGroupItemDTO(
    val name: String,
    val clients: List<ClientDTO>
) {
    /**
     * This nested type differs from the top-level ClientDTO and carries only id, name and
     * avatarUrl.
     */
    data class ClientDTO(
        val id: String,
        val name: String,
        val avatarUrl: String
    )
}
