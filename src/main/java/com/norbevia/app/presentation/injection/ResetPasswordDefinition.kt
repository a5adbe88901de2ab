package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.user.auth.ResetPassword
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [ResetPassword] class.
 *
 * @property[module] Koin module definition.
 */
internal class ResetPasswordDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> ResetPassword {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [ResetPassword] instance.
     */
    override fun invoke(param: ParameterList): ResetPassword {
        // Resets use the "auth" client, while ChangePassword uses "main". Keep each name in step
        // with how that operation's endpoint is reached.
        val httpClient: HttpClient = module.get("auth")
        return ResetPassword(httpClient)
    }
}
