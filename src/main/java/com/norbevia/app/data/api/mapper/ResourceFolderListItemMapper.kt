/*
 * Turns a resource-folder entry into a ResourceList.Item that keeps its title, creation day and
 * URL.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ResourceItem
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

class ResourceFolderListItemMapper : Mapper<ResourceItem, ResourceList.Item> {
    override fun ResourceItem.map(): ResourceList.Item {
        // Only the title, the creation day and the URL come from the DTO; every other argument is
        // a constant.
        return ResourceList.Item(
            "", resource_title, "", null, ApiDates.parseDay(created_at).toDate(),
            false, false, resource_url, null
        )
    }

}
