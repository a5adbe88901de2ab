/*
 * Pairs the counts all and done with a type label; ClientDTO embeds one.
 */
package com.norbevia.app.data.api.dto.model

data class ClientComplianceDTO(
    val all: Int,
    val done: Int,
    val type: String,
)
