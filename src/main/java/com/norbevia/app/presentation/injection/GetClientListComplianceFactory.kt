/*
 * Supplies a GetClientListCompliance to Koin. Every invoke resolves the "main" HttpClient from the
 * module's instance registry and wraps it in a new GetClientListCompliance. Only the module
 * reference is held, so no instance is reused by this class itself.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.client.GetClientListCompliance

/** Koin definition that builds GetClientListCompliance from the "main" HttpClient. */
internal class GetClientListComplianceFactory(
    private val thisModule: org.koin.dsl.context.ModuleDefinition,
) : Function1<org.koin.core.parameter.ParameterList, GetClientListCompliance> {
    override fun invoke(it: org.koin.core.parameter.ParameterList): GetClientListCompliance {
        // An empty parameter definition is passed with the request. A non-HttpClient result makes
        // the cast throw ClassCastException, and resolve errors are left to propagate.
        val arg0 = thisModule.koinContext.instanceRegistry
            .resolve(
                org.koin.core.instance.InstanceRequest(
                    "main",
                    HttpClient::class,
                    null,
                    org.koin.core.parameter.emptyParameterDefinition(),
                ),
            ) as HttpClient
        return GetClientListCompliance(arg0)
    }
}
