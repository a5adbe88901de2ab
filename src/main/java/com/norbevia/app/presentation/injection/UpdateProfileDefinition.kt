package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.user.profile.UpdateProfile
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [UpdateProfile] class.
 *
 * @property[module] Koin module definition.
 */
internal class UpdateProfileDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> UpdateProfile {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [UpdateProfile] instance.
     */
    override fun invoke(param: ParameterList): UpdateProfile {
        // Profile updates go through the "main" client. The name must match a registered
        // HttpClient definition, otherwise resolution fails when UpdateProfile is requested.
        val httpClient: HttpClient = module.get("main")
        return UpdateProfile(httpClient)
    }
}
