/*
 * Creates a new ResourceDisplayPresenter on each invocation, giving it an operation that loads a
 * resource and one that marks a lesson as favorite, both resolved from the module's Koin context.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.resource.GetResource
import com.norbevia.app.data.operation.resource.PutLessonFavorite
import com.norbevia.app.domain.presentation.resource.ResourceDisplayPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ResourceDisplayPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> ResourceDisplayPresenter {

    /**
     * GetResource and PutLessonFavorite are both looked up at call time, so each must be
     * resolvable before a presenter is requested.
     */
    override fun invoke(paramList: ParameterList) =
            ResourceDisplayPresenter(
                    getResourceOperation = module.koinContext.get<GetResource>(),
                    putLessonFavorite = module.koinContext.get<PutLessonFavorite>()
            )
}
