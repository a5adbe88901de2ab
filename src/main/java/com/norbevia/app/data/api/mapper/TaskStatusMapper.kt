/*
 * Maps the API's task status strings to TaskStatus.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TaskStatus

class TaskStatusMapper : Mapper<String, TaskStatus> {
    override fun String.map(): TaskStatus {
        // Matching is exact and case-sensitive, so "done" or any unlisted value gives UNKNOWN
        // instead of failing.
        return when (this) {
            "UNDONE" -> TaskStatus.UNDONE
            "DONE" -> TaskStatus.DONE
            else -> TaskStatus.UNKNOWN
        }
    }
}
