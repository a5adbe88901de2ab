/*
 * Pairs an attachment's name with its URL.
 */
package com.norbevia.app.domain.structure.model

data class Attachment(
    val name: String,
    val url: String
)
