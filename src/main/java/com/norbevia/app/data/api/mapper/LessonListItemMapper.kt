package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.LessonListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

/**
 * The assigned date comes from lessonFirstOccurrenceInActiveProgram, parsed as a day and converted
 * to a Date.
 */
class LessonListItemMapper : Mapper<LessonListItemDTO, ResourceList.Item> {
    override fun LessonListItemDTO.map(): ResourceList.Item {
        return ResourceList.Item(
            id = this.id,
            title = this.title,
            assignedDate = ApiDates.parseDay(this.lessonFirstOccurrenceInActiveProgram).toDate(),
            isAssigned = false,
            isCompleted = false,
            isFavorite = this.favorite
        )
    }
}
