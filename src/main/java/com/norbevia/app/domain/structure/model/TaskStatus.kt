/*
 * The status recorded for a day in a ProgressList history entry.
 */
package com.norbevia.app.domain.structure.model

enum class TaskStatus {
    DONE, UNDONE, UNKNOWN
}
