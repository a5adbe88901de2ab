/*
 * Creates a DeletePost per invoke. It resolves the "main" HttpClient from the module's instance
 * registry and passes it as the sole constructor argument. No result is kept between calls.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.DeletePost

/** Koin definition that builds DeletePost from the "main" HttpClient. */
internal class DeletePostFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, DeletePost> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): DeletePost {
        // If the resolved object is not an HttpClient, the cast fails with ClassCastException.
        // Exceptions from resolve propagate unchanged.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return DeletePost(arg0)
    }
}
