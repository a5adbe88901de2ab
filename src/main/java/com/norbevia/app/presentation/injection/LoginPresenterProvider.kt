/*
 * Creates a new LoginPresenter on each invocation, supplying the Login operation resolved from the
 * module's Koin context.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.domain.presentation.account.LoginPresenter
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class LoginPresenterProvider(private val module: ModuleDefinition) : (ParameterList) -> LoginPresenter {

    /**
     * If Login cannot be resolved from the context, this call fails and no presenter is produced.
     */
    override fun invoke(paramList: ParameterList) =
            LoginPresenter(
                    loginOperation = module.koinContext.get<Login>()
            )
}
