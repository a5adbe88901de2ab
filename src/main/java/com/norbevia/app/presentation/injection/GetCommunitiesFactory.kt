/*
 * Builds a GetCommunities on each invoke. It fetches the "main" HttpClient from the module's
 * instance registry and passes it to the constructor. The lookup is repeated on every call.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.GetCommunities

/** Koin definition that builds GetCommunities from the "main" HttpClient. */
internal class GetCommunitiesFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, GetCommunities> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): GetCommunities {
        // Qualifier plus class pick the registry entry. Any exception from resolve, or from the
        // cast to HttpClient, leaves invoke uncaught.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return GetCommunities(arg0)
    }
}
