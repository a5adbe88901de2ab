/*
 * Produces a RemoveLikeFromPost per invoke. It fetches the "main" HttpClient through the module's
 * instance registry and injects it via the constructor. The lookup is repeated on every call,
 * since this class caches nothing.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.RemoveLikeFromPost

/** Koin definition that builds RemoveLikeFromPost from the "main" HttpClient. */
internal class RemoveLikeFromPostFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, RemoveLikeFromPost> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): RemoveLikeFromPost {
        // The lookup is keyed by qualifier and class, with empty parameters. A mismatched result
        // fails the cast, and lookup errors pass straight to the caller.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return RemoveLikeFromPost(arg0)
    }
}
