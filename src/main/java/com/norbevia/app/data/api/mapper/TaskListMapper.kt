/*
 * Flattens a day's task list from the API into one TaskList and stamps every item with the
 * CalendarDay given to the constructor. Lessons come first, then workouts, then tasks, and each
 * group is sorted on its own. Status strings go through TaskStatusMapper, workout completion goes
 * through WorkoutStatusMapper, and workout blocks go through BlockMapper.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TaskList

class TaskListMapper(private val day: CalendarDay) : Mapper<TaskListDTO, TaskList> {
    /**
     * Each of these mappers is created lazily, once per TaskListMapper.
     */
    private val taskStatusMapper by lazy { TaskStatusMapper() }
    private val workoutStatusMapper by lazy { WorkoutStatusMapper() }
    private val blockMapper by lazy { BlockMapper()  }

    override fun TaskListDTO.map(): TaskList {
        val items = mutableListOf<TaskList.Item>().apply {
            // sortedBy is stable, so lessons that share an id keep their API order.
            addAll(lessons.sortedBy { it.id }.map {
                TaskList.Item.Lesson(
                    it.id,
                    day,
                    it.title,
                    it.status.map(taskStatusMapper)
                )
            })
            addAll(workouts.sortedBy { it.id }.map {
                // Workout ids are converted to strings for the domain item.
                TaskList.Item.Workout(
                    it.id.toString(),
                    it.description,
                    it.client_program_workout_blocks.map(blockMapper),
                    day,
                    it.complete.map(workoutStatusMapper),
                    it.title
                )
            })
            // Tasks are sorted by their order field rather than by id, and the title falls back
            // from imperative to title to text.
            addAll(tasks.sortedBy { it.order }.map {
                TaskList.Item.Task(
                    it.answerId,
                    it.iconUrl,
                    day,
                    it.imperative ?: it.title ?: it.text,
                    it.status.map(taskStatusMapper)
                )
            })
        }
        return TaskList(items)
    }
}
