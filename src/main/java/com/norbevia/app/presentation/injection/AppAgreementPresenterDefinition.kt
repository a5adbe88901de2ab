/*
 * Builds an AppAgreementPresenter for Koin, resolving a ConnectCronometer operation and a
 * DisconnectApp operation from the container.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.app.DisconnectApp
import com.norbevia.app.data.operation.community.ConnectCronometer
import com.norbevia.app.domain.presentation.apps.AppAgreementPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Both operations must be registered in a loaded module, or the get calls throw when this
 * definition runs.
 */
internal val appAgreementPresenterDefinition: ModuleDefinition.(ParameterList) -> AppAgreementPresenter = {
    AppAgreementPresenter(
        connectCronometerOperation = get<ConnectCronometer>(),
        disconnectAppOperation = get<DisconnectApp>()
    )
}
