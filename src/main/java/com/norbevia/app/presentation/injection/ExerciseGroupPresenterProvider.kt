/*
 * Creates a new ExerciseGroupPresenter each time Koin invokes it, handing it a SavePerformance
 * operation from the module's Koin context as its progress-saving dependency.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.workout.SavePerformance
import com.norbevia.app.domain.presentation.workout.ExerciseGroupPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ExerciseGroupPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> ExerciseGroupPresenter {

    /**
     * SavePerformance is resolved on every call, so its definition must be registered before the
     * first presenter request.
     */
    override fun invoke(paramList: ParameterList) =
            ExerciseGroupPresenter(
                    operationSaveProgress = module.koinContext.get<SavePerformance>()
            )
}
