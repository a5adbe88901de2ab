/*
 * Lists resource items, and each item can hold child items through list, so they form a tree.
 * Missing collections default to empty lists.
 */
package com.norbevia.app.domain.structure.model

import java.util.Date

data class ResourceList (
    val items: List<Item>? = arrayListOf(),
){
    data class Item(
        val id: String,
        val title: String,
        val folder_title: String? = "",
        val list: List<Item>? = listOf(),
        val created: Date?,
        val isUnread: Boolean,
        val hasAttachments: Boolean,
        val attachmentUrl: String? = null,
        val isFavorite: Boolean?

    )
}
