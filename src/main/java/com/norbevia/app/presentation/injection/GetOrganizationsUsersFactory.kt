/*
 * Assembles a GetOrganizationsUsers from the "main" HttpClient and a GetCommunityUsers, both taken
 * from the module's instance registry in that order. GetCommunityUsers itself takes an HttpClient
 * and a GetCoachList, so this build may trigger further lookups. Any exception from either resolve
 * aborts construction.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.GetCommunityUsers
import com.norbevia.app.data.operation.community.GetOrganizationsUsers

/** Koin definition that builds GetOrganizationsUsers from the "main" HttpClient and the GetCommunityUsers operation. */
internal class GetOrganizationsUsersFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, GetOrganizationsUsers> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): GetOrganizationsUsers {
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        // This request passes GetCommunityUsers as the type argument to resolve, so the result is
        // already typed and needs no cast. The HttpClient lookup above depends on an explicit cast
        // instead.
        val arg1 = thisModule.koinContext.instanceRegistry
            .resolve<GetCommunityUsers>(
                org.koin.core.instance.InstanceRequest(
                    "",
                    GetCommunityUsers::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            )
        // The constructor receives HttpClient first and GetCommunityUsers second, in the order
        // they were resolved.
        return GetOrganizationsUsers(arg0, arg1)
    }
}
