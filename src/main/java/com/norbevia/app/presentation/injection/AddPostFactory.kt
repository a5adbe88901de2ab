/*
 * Builds an AddPost on each invoke. It resolves the HttpClient registered under "main" from the
 * module's instance registry, with no definition parameters, and injects it through the
 * constructor.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.AddPost

/** Koin definition that builds AddPost from the "main" HttpClient. */
internal class AddPostFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, AddPost> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): AddPost {
        // The cast to HttpClient throws ClassCastException on a mismatched instance. Errors from
        // resolve are not caught here.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return AddPost(arg0)
    }
}
