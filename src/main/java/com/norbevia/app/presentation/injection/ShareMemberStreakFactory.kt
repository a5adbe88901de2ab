/*
 * Builds a ShareMemberStreak on each invoke. It resolves the HttpClient registered under "main"
 * from the module's instance registry and passes it to the constructor. Only the module reference
 * is stored, so nothing is reused across calls.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.streaks.ShareMemberStreak

/** Koin definition that builds ShareMemberStreak from the "main" HttpClient. */
internal class ShareMemberStreakFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, ShareMemberStreak> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): ShareMemberStreak {
        // If the registry returns a non-HttpClient object, the cast throws ClassCastException. Any
        // exception from resolve leaves invoke unhandled.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return ShareMemberStreak(arg0)
    }
}
