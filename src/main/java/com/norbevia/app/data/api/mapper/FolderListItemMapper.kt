package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.FolderListItemDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.ResourceList

/**
 * A folder becomes a resource item whose children are mapped by ResourceFolderListItemMapper. It
 * has no date, is never unread and has no attachments.
 */
class FolderListItemMapper : Mapper<FolderListItemDTO, ResourceList.Item> {
    override fun FolderListItemDTO.map(): ResourceList.Item {
        return ResourceList.Item(
            id = this.member_id,
            title = this.folder_title,
            folder_title = this.folder_title,
            list = this.resources.toList().map(ResourceFolderListItemMapper()),
            created = null,
            isUnread = false,
            hasAttachments = false,
            isFavorite = null
        )
    }
}
