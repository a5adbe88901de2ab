/*
 * Immutable attachment record whose four fields, createdAt included, are all non-null Strings.
 */
package com.norbevia.app.data.api.dto.model

data class AttachmentListItemDTO(
    val id: String,
    val createdAt: String,
    val filename: String,
    val url: String,
)
