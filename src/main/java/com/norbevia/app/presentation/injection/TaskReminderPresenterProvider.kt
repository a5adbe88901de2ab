/*
 * Creates a new TaskReminderPresenter on each invocation, supplying a task-update operation and a
 * workout-completion operation resolved from the module's Koin context.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.task.UpdateTask
import com.norbevia.app.data.operation.workout.CompleteWorkout
import com.norbevia.app.domain.presentation.task.TaskReminderPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class TaskReminderPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> TaskReminderPresenter {

    /**
     * UpdateTask and CompleteWorkout are both resolved at call time, so each must be registered
     * before a reminder presenter is requested.
     */
    override fun invoke(paramList: ParameterList) =
        TaskReminderPresenter(
            updateTaskOperation = module.koinContext.get<UpdateTask>(),
            completeWorkoutOperation = module.koinContext.get<CompleteWorkout>()
        )
}
