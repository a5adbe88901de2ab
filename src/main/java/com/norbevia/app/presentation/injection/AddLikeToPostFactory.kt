/*
 * Produces an AddLikeToPost. Each invoke looks up the "main" HttpClient through the module's
 * instance registry and passes it to the constructor. Nothing is cached, so every call repeats the
 * lookup.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.AddLikeToPost

/** Koin definition that builds AddLikeToPost from the "main" HttpClient. */
internal class AddLikeToPostFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, AddLikeToPost> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): AddLikeToPost {
        // The lookup key is the qualifier plus the requested class. A lookup error or a failed
        // cast propagates uncaught to the caller of invoke.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return AddLikeToPost(arg0)
    }
}
