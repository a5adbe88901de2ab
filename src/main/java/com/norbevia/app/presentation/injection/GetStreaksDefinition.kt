package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.streaks.GetStreaks
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Dependency Injector of [GetStreaks] class.
 *
 * @property[module] Koin module definition.
 */
internal class GetStreaksDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> GetStreaks {

    /**
     * Operator invoke that creates an instance of the class.
     *
     * @param param Koin parameters.
     * @return [GetStreaks] instance.
     */
    override fun invoke(param: ParameterList): GetStreaks {
        // Streak requests use the "main" client. The name must match a registered HttpClient
        // definition, otherwise resolution fails when GetStreaks is requested.
        val httpClient: HttpClient = module.get("main")
        return GetStreaks(httpClient)
    }
}
