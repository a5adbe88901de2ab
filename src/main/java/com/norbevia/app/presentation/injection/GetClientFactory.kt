/*
 * Creates a GetClient on each invoke. It looks up the HttpClient stored under the "main" qualifier
 * in the module's instance registry and passes it to the constructor. No definition parameters are
 * supplied to the lookup.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.client.GetClient

/** Koin definition that builds GetClient from the "main" HttpClient. */
internal class GetClientFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, GetClient> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): GetClient {
        // The lookup is keyed by qualifier and class. The cast throws if the registry yields some
        // other type, and nothing catches errors raised by resolve.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return GetClient(arg0)
    }
}
