/*
 * Pairs a string identifier with a block of HTML content.
 */
package com.norbevia.app.domain.structure.model

data class Resource(
    val id: String,
    val html: String
)
