/*
 * Builds a DeleteCommunity when Koin invokes this function. It fetches the "main" HttpClient from
 * the module's instance registry and hands it to the constructor. The lookup runs again on every
 * call, because the class stores only the module.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.DeleteCommunity

/** Koin definition that builds DeleteCommunity from the "main" HttpClient. */
internal class DeleteCommunityFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, DeleteCommunity> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): DeleteCommunity {
        // Qualifier "main" and class HttpClient together select the entry. A missing entry or a
        // wrong type surfaces as an exception from invoke.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return DeleteCommunity(arg0)
    }
}
