/*
 * Builds a ConnectedAppsPresenter for Koin, handing it the GetConnectedApps operation resolved
 * from the container; the parameter list passed in goes unused.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.app.GetConnectedApps
import com.norbevia.app.domain.presentation.apps.ConnectedAppsPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal val connectedAppsPresenterDefinition: ModuleDefinition.(ParameterList) -> ConnectedAppsPresenter = {
    ConnectedAppsPresenter(
        getConnectedAppsOperation = get<GetConnectedApps>()
    )
}
