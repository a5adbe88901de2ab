/*
 * Holds a workout as three nested levels: the workout lists its blocks, each block lists its
 * exercises, and each exercise lists its PerformanceHistoryDTO entries under last_exercise.
 */
package com.norbevia.app.data.api.dto.model

data class WorkoutDTO(
    val id: Int,
    val title: String,
    val description: String?,
    val complete: Boolean?,
    val client_program_workout_blocks: List<BlockDTO>
) {
    data class BlockDTO(
        val id: Int,
        val title: String?,
        val description: String?,
        val client_program_workout_exercises: List<ExerciseDTO>
    )

    /**
     * Sets and reps are kept as optional strings, not numbers.
     */
    data class ExerciseDTO(
        val id: Int,
        val title: String,
        val description: String?,
        val video_link: String?,
        val sets: String?,
        val reps: String?,
        val group_link: String,
        val circuit_label: String,
        val last_exercise: List<PerformanceHistoryDTO>
    )
}
