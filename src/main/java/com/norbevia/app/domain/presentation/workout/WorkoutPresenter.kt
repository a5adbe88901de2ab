/*
 * Turns a workout into a flat list of headers and exercise items for the view, and hands the
 * grouped exercises on when the view's start trigger fires. onSubscribed reads the workout once,
 * stores its title and id, and calls configure, which fills the shared groups list. The later
 * start subscription passes that title, id and groups list to openGroups. Both subscriptions are
 * tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.WorkoutListItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class WorkoutPresenter : Presenter<WorkoutView>() {

    val items: BehaviorSubject<List<TaskList.Item.Workout.Exercise>> = BehaviorSubject.create()

    /**
     * configure appends to this list without clearing it first, and openGroups receives this same
     * list.
     */
    var groups: MutableList<TaskList.Item.Workout.ExerciseGroup> = mutableListOf()
    var title = ""
    var id = ""

    override fun onSubscribed(view: WorkoutView) {
        // Observable.just emits at once on subscribe, so title, id and groups are set before the
        // startTrigger subscription below is made.
        Observable.just(view.workoutData.workout)
            .subscribe { workout ->
                title = workout.title
                id = workout.workoutId
                view.displayWorkout(title)
                view.displayExercises(configure(workout), workout.description)
            }
            .disposedBy(view)

        view.startTrigger
            .subscribe {
                view.openGroups(
                    ExerciseGroupView.GroupedWorkout(
                        userId = view.workoutData.userId,
                        group = TaskList.Item.Workout.Group(
                            title,
                            id,
                            groups
                        )
                    )
                )
            }
            .disposedBy(view)
    }

    /**
     * Splits each block's exercises into runs of consecutive exercises that share a group_link,
     * then flattens them into header and exercise items. Example: one block "A" with links x, x, y
     * gives groups [x, x] and [y], both titled "A". The flat list Header A, e1, e2, Header A, e3
     * keeps only the first header.
     */
    fun configure(workout: TaskList.Item.Workout): List<WorkoutListItem> {
        // Starts empty, so the first block does not push an empty group.
        var group = TaskList.Item.Workout.ExerciseGroup(null, null, mutableListOf())
        var isFirstInGroup: Boolean
        var isLastInGroup: Boolean
        // With no blocks, this initial empty group with a null title is still added at the end.
        workout.client_program_workout_blocks.forEach { block ->
            if (group.exercises.isNotEmpty()) {
                groups.add(group)
            }
            group = TaskList.Item.Workout.ExerciseGroup(
                title = block.title,
                description = block.description,
                exercises = mutableListOf()
            )

            val exerciseCount = block.client_program_workout_exercises.size
            block.client_program_workout_exercises.forEachIndexed { index, exercise ->
                when (index) {
                    // The first exercise of a block is never top, and it is bottom when the next
                    // exercise shares its link.
                    0 -> {
                        isFirstInGroup = false
                        isLastInGroup = if (exerciseCount > 1) {
                            exercise.group_link == block.client_program_workout_exercises[index + 1].group_link
                        } else {
                            false
                        }
                    }
                    else -> {
                        val previousExercise: String? =
                            block.client_program_workout_exercises[index - 1].group_link

                        // A null link equals a null previous link, so consecutive unlinked
                        // exercises also count as joined.
                        isFirstInGroup = exercise.group_link == previousExercise
                        // The last exercise of a block is never bottom. Example: links x, x, y
                        // give top false, true, false and bottom true, false, false.
                        isLastInGroup =
                            if ((index + 1) < exerciseCount) {
                                exercise.group_link == block.client_program_workout_exercises[index + 1].group_link
                            } else {
                                false
                            }
                    }
                }

                // progressDescription is filled only when last_exercise has exactly one entry.
                val mappedExercise = TaskList.Item.Workout.Exercise(
                    id = exercise.id,
                    title = exercise.title,
                    description = exercise.description,
                    size = getSize(exercise.sets, exercise.reps),
                    icon = exercise.circuit_label,
                    progressDescription = if (exercise.last_exercise.size == 1) exercise.last_exercise[0].performance else null,
                    performance = exercise.performance,
                    event_date = workout.day,
                    updated_at = exercise.updated_at,
                    video_link = exercise.video_link,
                    group_link = exercise.group_link,
                    top = isFirstInGroup,
                    bottom = isLastInGroup,
                    last_exercise = exercise.last_exercise
                )

                if (group.exercises.isEmpty()) {
                    (group.exercises as MutableList).add(mappedExercise)
                } else {
                    // Each exercise is compared with the group's first exercise, so a changed link
                    // closes the group and starts a new one under the same block title.
                    if (group.exercises[0].group_link == mappedExercise.group_link) {
                        (group.exercises as MutableList).add(mappedExercise)
                    } else {
                        groups.add(group)
                        group = TaskList.Item.Workout.ExerciseGroup(
                            title = block.title,
                            description = block.description,
                            exercises = mutableListOf(mappedExercise)
                        )
                    }
                }
            }
        }

        // Pushes the final group, which the block loop never adds itself.
        groups.add(group)

        val flatList = mutableListOf<WorkoutListItem>()

        groups.forEach { g ->
            flatList.add(WorkoutListItem.HeaderItem(g.title))
            g.exercises.forEach { e -> flatList.add(e.toExerciseItem()) }
        }

        // Remove duplicates
        val seen = HashSet<Any?>()
        // Keeps only the first header per itemTitle, so later groups' headers are dropped when they
        // repeat an earlier title; exercises are always kept.
        val flatListWithRemovedDuplicates = flatList.filter { it !is WorkoutListItem.HeaderItem || seen.add(it.itemTitle) }.toMutableList()

        return flatListWithRemovedDuplicates
    }

    /**
     * Example: ("3", "10") gives "3 x 10", (null, "10") gives "10", and two nulls give an empty
     * string.
     */
    fun getSize(set: String?, rep: String?): String {
        return when {
            set != null -> "$set x $rep"
            rep != null -> rep
            else -> ""
        }
    }

}
