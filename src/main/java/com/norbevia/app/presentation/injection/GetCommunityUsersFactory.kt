/*
 * Assembles a GetCommunityUsers from two registry lookups made in sequence: first the "main"
 * HttpClient, then a GetCoachList. Both use the module's instance registry with no definition
 * parameters. If either lookup throws, no GetCommunityUsers is built.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.coach.GetCoachList
import com.norbevia.app.data.operation.community.GetCommunityUsers

/** Koin definition that builds GetCommunityUsers from the "main" HttpClient and GetCoachList. */
internal class GetCommunityUsersFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, GetCommunityUsers> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): GetCommunityUsers {
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        // This second request differs from the first only in its qualifier and requested class.
        // The cast throws ClassCastException if a non-GetCoachList object comes back.
        val arg1 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "",
                    GetCoachList::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as GetCoachList
        // The arguments go in order, HttpClient first and GetCoachList second. Reordering the
        // constructor parameters would need this call to change to match.
        return GetCommunityUsers(arg0, arg1)
    }
}
