/*
 * Creates a new ProgressHistoryPresenter on each invocation, passing it the GetProgressHistory
 * operation resolved from the module's Koin context.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.task.GetProgressHistory
import com.norbevia.app.domain.presentation.task.ProgressHistoryPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ProgressHistoryPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> ProgressHistoryPresenter {

    /**
     * Resolution is deferred to this call, so GetProgressHistory must be registered before any
     * presenter is requested from Koin.
     */
    override fun invoke(paramList: ParameterList) =
            ProgressHistoryPresenter(
                    getProgressHistoryOperation = module.koinContext.get<GetProgressHistory>()
            )
}
