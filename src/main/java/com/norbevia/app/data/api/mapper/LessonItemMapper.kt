package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.LessonListItemDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList
import java.util.Date

/**
 * The created date is the current time at mapping, not a server value.
 */
class LessonItemMapper: Mapper<LessonListItemDTO, ResourceList.Item> {
    override fun LessonListItemDTO.map(): ResourceList.Item {
        return ResourceList.Item(
            id = this.id,
            title = this.title,
            created = Date(),
            isUnread = false,
            hasAttachments = false,
            isFavorite = this.favorite
        )
    }
}
