package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.user.profile.ChangeAvatar
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [ChangeAvatar] class.
 *
 * @property[module] Koin module definition.
 */
internal class ChangeAvatarDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> ChangeAvatar {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [ChangeAvatar] instance.
     */
    override fun invoke(param: ParameterList): ChangeAvatar {
        // Avatar changes go through the "main" client. The name must match a registered HttpClient
        // definition, otherwise Koin throws when ChangeAvatar is injected.
        val httpClient: HttpClient = module.get("main")
        return ChangeAvatar(httpClient)
    }
}
