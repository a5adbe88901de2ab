/*
 * Pairs folder_title and member_id with a mutable java.util.ArrayList of ResourceItem.
 */
package com.norbevia.app.data.api.dto.model

import java.util.ArrayList

data class FolderListItemDTO(
    val member_id: String,
    val folder_title: String,
    val resources: ArrayList<ResourceItem>
)
