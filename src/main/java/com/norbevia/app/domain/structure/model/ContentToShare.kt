/*
 * Content to share, tagged with its ContentType; the title may be omitted.
 */
package com.norbevia.app.domain.structure.model

data class ContentToShare(
    val title: String = "",
    val content: String,
    val type: ContentType
)
