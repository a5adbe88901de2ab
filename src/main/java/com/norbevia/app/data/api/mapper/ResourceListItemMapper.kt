/*
 * Turns a resource-list entry into a ResourceList.Item with its id, title, creation day, unread
 * flag and attachments.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ResourceListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

class ResourceListItemMapper : Mapper<ResourceListItemDTO, ResourceList.Item> {
    override fun ResourceListItemDTO.map(): ResourceList.Item {
        // Unlike the folder mapper, this one passes no URL; the third, fourth, eighth and ninth
        // arguments are null.
        return ResourceList.Item(
            id, title, null, null, ApiDates.parseDay(created).toDate(),
            unread, attachments, null, null
        )
    }
    
}
