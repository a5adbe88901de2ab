package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.LessonListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

/**
 * The created date comes from lessonFirstOccurrenceInActiveProgram, parsed as a day and converted
 * to a Date.
 */
class LessonListItemMapper : Mapper<LessonListItemDTO, ResourceList.Item> {
    override fun LessonListItemDTO.map(): ResourceList.Item {
        return ResourceList.Item(
            id = this.id,
            title = this.title,
            created = ApiDates.parseDay(this.lessonFirstOccurrenceInActiveProgram).toDate(),
            isUnread = false,
            hasAttachments = false,
            isFavorite = this.favorite
        )
    }
}
