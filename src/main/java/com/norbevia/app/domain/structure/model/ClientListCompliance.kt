/*
 * Wraps a list of ClientListItem values in a single object.
 */
package com.norbevia.app.domain.structure.model

data class ClientListCompliance(
        val items: List<ClientListItem>
)
