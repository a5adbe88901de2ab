/*
 * Builds a ResetPasswordPresenter by resolving ResetPassword from the module's Koin registry and
 * passing it to the constructor, which creates a new presenter on every call.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.user.auth.ResetPassword
import com.norbevia.app.domain.presentation.account.ResetPasswordPresenter
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ResetPasswordPresenterFactory(
    private val module: ModuleDefinition
) : Function1<ParameterList, ResetPasswordPresenter> {

    override fun invoke(parameters: ParameterList): ResetPasswordPresenter {
        // Unlike the other factories, this one stores the lookup in a local value first and casts
        // it inside let. A failed resolution or cast therefore throws before the presenter
        // constructor is reached.
        val instance_: com.norbevia.app.data.operation.user.auth.ResetPassword =
            this@ResetPasswordPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                it.instanceRegistry.resolve(InstanceRequest("", ResetPassword::class, null, parameters_))
                        as com.norbevia.app.data.operation.user.auth.ResetPassword
            }

        return ResetPasswordPresenter(resetPasswordOperation = instance_)
    }
}
