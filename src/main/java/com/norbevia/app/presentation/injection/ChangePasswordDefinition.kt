package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.user.auth.ChangePassword
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [ChangePassword] class.
 *
 * @property[module] Koin module definition.
 */
internal class ChangePasswordDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> ChangePassword {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [ChangePassword] instance.
     */
    override fun invoke(param: ParameterList): ChangePassword {
        // Resolves the HttpClient registered under the name "main", not the one named "auth". Koin
        // fails at injection time if no definition carries that name, so renaming it there breaks
        // this resolution.
        val httpClient: HttpClient = module.get("main")
        return ChangePassword(httpClient)
    }
}
