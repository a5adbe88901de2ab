package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.AttachmentListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

class AttachmentListItemMapper : Mapper<AttachmentListItemDTO, ResourceList.Item> {

    /**
     * Attachments are always plain files at the top level, so folder and favorite flags are false
     * and parentId is null.
     */
    override fun AttachmentListItemDTO.map(): ResourceList.Item =
        ResourceList.Item(
            id = id,
            title = filename,
            date = ApiDates.parseDate(createdAt),
            isFolder = false,
            isFavorite = false,
            file = url,
            parentId = null
        )

}
