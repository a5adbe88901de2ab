/*
 * Creates a new TaskListPresenter on each invocation, injecting five dependencies from the
 * module's Koin context: task-list fetching, task updating, streaks fetching, streaks-image
 * fetching and persisting, and configuration loading.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.data.operation.streaks.GetStreaks
import com.norbevia.app.data.operation.task.GetTaskList
import com.norbevia.app.data.operation.task.UpdateTask
import com.norbevia.app.domain.presentation.streaks.FetchAndPersistStreaksImage
import com.norbevia.app.domain.presentation.task.TaskListPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class TaskListPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> TaskListPresenter {

    /**
     * All five lookups run at call time in argument order, and the presenter is built only when
     * every one resolves, so each definition must be registered before the first request.
     */
    override fun invoke(paramList: ParameterList) =
            TaskListPresenter(
                    getTaskListOperation = module.koinContext.get<GetTaskList>(),
                    updateTaskOperation = module.koinContext.get<UpdateTask>(),
                    getStreaksOperation = module.koinContext.get<GetStreaks>(),
                    fetchAndPersistStreaksImage = module.koinContext.get<FetchAndPersistStreaksImage>(),
                    getConfigurationOperation = module.koinContext.get<GetConfiguration>()
            )
}
