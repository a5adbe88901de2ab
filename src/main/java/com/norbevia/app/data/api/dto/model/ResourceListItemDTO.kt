/*
 * Summarises one resource for a list with its id, title, creation string, and unread and
 * attachments flags.
 */
package com.norbevia.app.data.api.dto.model

data class ResourceListItemDTO(
    val id: String,
    val title: String,
    val created: String,
    val unread: Boolean,
    val attachments: Boolean
)
