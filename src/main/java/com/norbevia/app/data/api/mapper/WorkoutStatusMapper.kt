/*
 * Maps a nullable workout completion flag to a task status: true is DONE, false is UNDONE and null
 * is UNKNOWN.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TaskStatus

class WorkoutStatusMapper : Mapper<Boolean?, TaskStatus> {
    override fun Boolean?.map(): TaskStatus {
        return when (this) {
            true -> TaskStatus.DONE
            false -> TaskStatus.UNDONE
            else -> TaskStatus.UNKNOWN
        }
    }
}
