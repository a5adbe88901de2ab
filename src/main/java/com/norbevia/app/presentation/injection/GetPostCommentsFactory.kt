/*
 * Creates a GetPostComments on each invoke. It looks up the "main" HttpClient in the module's
 * instance registry and passes it to the constructor. The class holds only the module, so every
 * call repeats the lookup.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.GetPostComments

/** Koin definition that builds GetPostComments from the "main" HttpClient. */
internal class GetPostCommentsFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, GetPostComments> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): GetPostComments {
        // Registry entries are matched by qualifier and class. A wrong type fails the cast, and
        // resolve errors propagate uncaught out of invoke.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return GetPostComments(arg0)
    }
}
