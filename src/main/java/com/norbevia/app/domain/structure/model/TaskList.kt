/*
 * Models a list of three kinds of items (workouts, lessons and tasks), each with a title, a
 * calendar day and a status. A status change goes through withStatus, which returns a data-class
 * copy with only the status replaced. Workouts carry nested content: blocks of exercises, exercise
 * groups and each exercise's earlier performances. The sealed parent fixes equals and hashCode to
 * the item's kind and id, so an item stays equal to itself after its status changes.
 */
package com.norbevia.app.domain.structure.model

/**
 * The whole list's equality rests on the items' id-only equality, so two lists with the same ids
 * in the same order are equal even when their statuses or titles differ.
 */
data class TaskList(val items: List<Item>) {
    sealed class Item {
        abstract val title: String
        abstract val day: CalendarDay
        /**
         * Status is mutable, but neither equals nor hashCode reads it, so changing it in place
         * leaves an item's slot in a hash set or map valid.
         */
        abstract var status: TaskStatus
        /**
         * Each subclass narrows the return type to its own kind, so callers keep a Workout, Lesson
         * or Task without casting.
         */
        abstract fun withStatus(status: TaskStatus): Item

        data class Workout(
            val workoutId: String,
            val description: String?,
            val client_program_workout_blocks: List<Block>,
            override val day: CalendarDay,
            override var status: TaskStatus,
            override val title: String
        ): Item() {
            override fun withStatus(status: TaskStatus): Workout = copy(status = status)

            /**
             * A block's exercises use the Block.Exercise class nested here, not Workout.Exercise
             * further down; the two are separate classes with different fields.
             */
            data class Block(
                val title: String?,
                val description: String?,
                val client_program_workout_exercises: List<Exercise>
            ) {
                data class Exercise(
                    val id: String,
                    val title: String,
                    val description: String?,
                    val video_link: String?,
                    val performance: String?,
                    val sets: String?,
                    val reps: String?,
                    val updated_at: String?,
                    val group_link: String,
                    val circuit_label: String,
                    val last_exercise: List<PerformanceHistory>
                )
            }

            data class Complete(
                val id: String,
                val title: String
            )

            /**
             * Group holds ExerciseGroup entries, and each ExerciseGroup holds Workout.Exercise
             * entries.
             */
            data class Group(
                val title: String,
                val id: String,
                val groups: List<ExerciseGroup>
            )

            data class ExerciseGroup(
                val title: String?,
                val description: String?,
                val exercises: List<Exercise>
            )

            /**
             * toExerciseItem does not pass performance, currentProgress, updated_at or
             * last_exercise on to the list item, and currentProgress is the only mutable field,
             * starting as an empty string.
             */
            data class Exercise(
                val id: String,
                val title: String,
                val description: String?,
                val size: String,
                val icon: String,
                val progressDescription: String?,
                val performance: String?,
                var currentProgress: String = "",
                val event_date: CalendarDay?,
                val updated_at: String?,
                val video_link: String?,
                val group_link: String = "",
                val top: Boolean,
                val bottom: Boolean,
                val last_exercise: List<PerformanceHistory>
            ) {
                // Helper to convert domain model to UI list item
                fun toExerciseItem() = WorkoutListItem.ExerciseItem(
                    id = id, title = title, description = description, size = size,
                    icon = icon, progressDescription = progressDescription,
                    event_date = event_date, video_link = video_link,
                    group_link = group_link, top = top, bottom = bottom
                )
            }

            // Previous performance of an exercise
            data class PerformanceHistory(
                val id: String,
                val title: String,
                val sets: String?,
                val reps: String?,
                val event_date: String?,
                val performance: String?
            )
        }

        data class Lesson(
            val lessonId: String,
            override val day: CalendarDay,
            override val title: String,
            override var status: TaskStatus
        ) : Item() {
            override fun withStatus(status: TaskStatus): Lesson = copy(status = status)
        }

        data class Task(
            val answerId: String,
            val iconUrl: String?,
            override val day: CalendarDay,
            override val title: String,
            override var status: TaskStatus
        ) : Item() {
            override fun withStatus(status: TaskStatus): Task = copy(status = status)
        }

        // Items of the same kind are identified by their id only; final, or the data classes
        // would generate their own from every field
        final override fun equals(other: Any?): Boolean = when (this) {
            is Task -> other is Task && this.answerId == other.answerId
            is Lesson -> other is Lesson && this.lessonId == other.lessonId
            is Workout -> other is Workout && this.workoutId == other.workoutId
        }

        /**
         * Items of different kinds can share a hash: Task with answerId "7" and Lesson with
         * lessonId "7" both give "7".hashCode(). Equals still keeps them apart because it checks
         * the kind first.
         */
        final override fun hashCode(): Int = when (this) {
            is Task -> this.answerId.hashCode()
            is Lesson -> this.lessonId.hashCode()
            is Workout -> this.workoutId.hashCode()
        }
    }
}
