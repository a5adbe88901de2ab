package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.user.profile.GetProfile
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [GetProfile] class.
 *
 * @property[module] Koin module definition.
 */
internal class GetProfileDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> GetProfile {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [GetProfile] instance.
     */
    override fun invoke(param: ParameterList): GetProfile {
        // Profile reads use the "main" client. GetAndSaveProfile depends on this definition, so
        // changing the client name here changes it for both.
        val httpClient: HttpClient = module.get("main")
        return GetProfile(httpClient)
    }
}
