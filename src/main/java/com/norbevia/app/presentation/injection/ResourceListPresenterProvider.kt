/*
 * Creates a new ResourceListPresenter on each invocation, pairing the resource-list operation with
 * a local-profile lookup, both resolved from the module's Koin context.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.resource.GetResourceList
import com.norbevia.app.data.operation.user.profile.GetLocalProfile
import com.norbevia.app.domain.presentation.resource.ResourceListPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ResourceListPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> ResourceListPresenter {

    /**
     * Both lookups happen at call time in argument order; a missing GetResourceList or
     * GetLocalProfile definition stops construction.
     */
    override fun invoke(paramList: ParameterList) =
            ResourceListPresenter(
                    getResourceListOperation = module.koinContext.get<GetResourceList>(),
                    getLocalProfile = module.koinContext.get<GetLocalProfile>()
            )
}
