/*
 * Data holders for a task list of lessons, workouts and task items. Workouts nest blocks, and
 * blocks nest exercises, so each exercise is reached through its workout and block. Nullable
 * properties are the ones allowed to be absent.
 */
package com.norbevia.app.data.api.dto.model

data class TaskListDTO(
    val lessons: List<LessonDTO>,
    val workouts: List<WorkoutListDTO>,
    val tasks: List<ItemDTO>
) {
    data class LessonDTO(
        val id: String,
        val status: String,
        val title: String
    )

    data class WorkoutListDTO(
        val id: Int,
        val title: String,
        val description: String?,
        val complete: Boolean?,
        val client_program_workout_blocks: List<BlockDTO>
    ) {
        /**
         * A block's exercises list is non-null, but its title and description may be null.
         */
        data class BlockDTO(
            val id: Int,
            val title: String?,
            val description: String?,
            val client_program_workout_exercises: List<ExerciseDTO>
        )

        data class ExerciseDTO(
            val id: Int,
            val title: String,
            val description: String?,
            val video_link: String?,
            val updated_at: String?,
            val sets: String?,
            val performance: String?,
            val reps: String?,
            val group_link: String,
            val circuit_label: String,
            val last_exercise: List<PerformanceHistoryDTO>
        )
    }

    /**
     * The item's order is a nullable Int, and nothing here sorts by it.
     */
    data class ItemDTO(
        val answerId: String,
        val imperative: String?,
        val title: String?,
        val text: String,
        val iconUrl: String?,
        val status: String,
        val order: Int?
    )
}
