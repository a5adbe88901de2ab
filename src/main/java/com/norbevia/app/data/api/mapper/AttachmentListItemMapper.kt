package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.AttachmentListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

class AttachmentListItemMapper : Mapper<AttachmentListItemDTO, ResourceList.Item> {

    /**
     * Attachments are always plain files at the top level, so the unread, attachment and favorite
     * flags are false.
     */
    override fun AttachmentListItemDTO.map(): ResourceList.Item =
        ResourceList.Item(
            id = id,
            title = filename,
            created = ApiDates.parseDate(createdAt),
            isUnread = false,
            hasAttachments = false,
            attachmentUrl = url,
            isFavorite = false
        )

}
