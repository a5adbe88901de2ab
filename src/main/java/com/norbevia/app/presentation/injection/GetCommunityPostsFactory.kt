/*
 * Builds a GetCommunityPosts per invoke. It resolves the "main" HttpClient through the module's
 * instance registry and injects it as the only constructor argument. Nothing from one call is kept
 * for the next.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.GetCommunityPosts

/** Koin definition that builds GetCommunityPosts from the "main" HttpClient. */
internal class GetCommunityPostsFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, GetCommunityPosts> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): GetCommunityPosts {
        // A mismatched instance type makes the cast throw ClassCastException. Errors raised inside
        // resolve are not handled here.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return GetCommunityPosts(arg0)
    }
}
