/*
 * Holds one resource's title, creation time and URL as non-null strings under snake_case property
 * names.
 */
package com.norbevia.app.data.api.dto.model

data class ResourceItem(
    val resource_title: String,
    val created_at: String,
    val resource_url: String
)
