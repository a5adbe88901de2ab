/*
 * Provides a ManageUserInCommunity to Koin. Each invoke resolves the "main" HttpClient from the
 * module's instance registry, with no definition parameters, and passes it as the single
 * constructor argument. No instance is kept between calls.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.ManageUserInCommunity

/** Koin definition that builds ManageUserInCommunity from the "main" HttpClient. */
internal class ManageUserInCommunityFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, ManageUserInCommunity> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): ManageUserInCommunity {
        // If the registry hands back something other than an HttpClient, the cast throws
        // ClassCastException. Exceptions from resolve are not caught.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return ManageUserInCommunity(arg0)
    }
}
