/*
 * Creates a new ProgressPresenter on each invocation, combining a progress fetch, a streaks fetch
 * and a streaks-image fetch-and-persist helper resolved from the module's Koin context.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.streaks.GetStreaks
import com.norbevia.app.data.operation.task.GetProgress
import com.norbevia.app.domain.presentation.streaks.FetchAndPersistStreaksImage
import com.norbevia.app.domain.presentation.task.ProgressPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ProgressPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> ProgressPresenter {

    /**
     * The three dependencies are resolved one after another at call time; if any one is missing
     * from the context, the whole construction fails.
     */
    override fun invoke(paramList: ParameterList) =
            ProgressPresenter(
                    getProgressOperation = module.koinContext.get<GetProgress>(),
                    getStreaksOperation = module.koinContext.get<GetStreaks>(),
                    fetchAndPersistStreaksImage = module.koinContext.get<FetchAndPersistStreaksImage>()
            )
}
