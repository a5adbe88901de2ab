package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.util.structure.model.LoginData
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [Login].
 *
 * @property[module] koin module definition.
 */
internal class LoginDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> Login {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [Login] instance.
     */
    override fun invoke(param: ParameterList): Login {
        // Login uses the client named "auth", unlike the profile and album operations that use
        // "main". Its saver is the unnamed LocalSaveObject definition.
        val httpClient: HttpClient = module.get("auth")
        val localSaveOperation: LocalSaveObject<LoginData> =
            module.get()
        // The client comes first and the local saver second, matching the Login constructor order.
        return Login(httpClient, localSaveOperation)
    }
}
