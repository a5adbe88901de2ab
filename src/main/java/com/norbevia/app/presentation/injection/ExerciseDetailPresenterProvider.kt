/*
 * Creates a new ExerciseDetailPresenter each time Koin invokes it, wiring in a GetPerformanceList
 * operation taken from the module's Koin context.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.workout.GetPerformanceList
import com.norbevia.app.domain.presentation.workout.ExerciseDetailPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ExerciseDetailPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> ExerciseDetailPresenter {

    /**
     * The lookup runs on each call, so GetPerformanceList must be resolvable in the context before
     * any presenter is requested.
     */
    override fun invoke(paramList: ParameterList) =
            ExerciseDetailPresenter(
                    getExerciseOperation = module.koinContext.get<GetPerformanceList>()
            )
}
