package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.operation.user.auth.RefreshLogin
import com.norbevia.app.data.util.structure.model.LoginData
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [RefreshLogin] class.
 *
 * @property[module] Koin module definition.
 */
internal class RefreshLoginDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> RefreshLogin {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [RefreshLogin] instance.
     */
    override fun invoke(param: ParameterList): RefreshLogin {
        // Like Login, this uses the "auth" client and the unnamed LocalSaveObject definition, so a
        // refreshed login is saved through the same saver as a fresh login.
        val httpClient: HttpClient = module.get("auth")
        val localSaveOperation: LocalSaveObject<LoginData> =
            module.get()
        // The client comes first and the local saver second, matching the RefreshLogin constructor
        // order.
        return RefreshLogin(httpClient, localSaveOperation)
    }
}
