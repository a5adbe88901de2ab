/*
 * Produces an AddCommunity on demand. Each invoke asks the module's instance registry for the
 * HttpClient qualified "main", with no definition parameters, and passes it to the constructor.
 * This class keeps no state beyond the module reference.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.AddCommunity

// Koin definition that builds AddCommunity from the "main" HttpClient.
internal class AddCommunityFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, AddCommunity> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): AddCommunity {
        // If the registry returns an object that is not an HttpClient, the cast throws
        // ClassCastException. A failure inside resolve passes straight out of invoke, because
        // nothing here catches it.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return AddCommunity(arg0)
    }
}
