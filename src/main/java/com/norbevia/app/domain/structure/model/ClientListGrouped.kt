/*
 * Client list items arranged into named sections, each marked by its Type.
 */
package com.norbevia.app.domain.structure.model

data class ClientListGrouped(
    val groups: List<Group>
) {
    data class Group(
        val name: String,
        val type: Type,
        val items: List<ClientListItem>
    )

    enum class Type {
        LETTER,
        GROUP
    }
}
