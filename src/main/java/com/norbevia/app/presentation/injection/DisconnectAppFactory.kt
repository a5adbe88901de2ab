/*
 * Supplies DisconnectApp instances to Koin: on each invoke it resolves the HttpClient named "main"
 * through the module's instance registry and passes it as the only constructor argument.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.app.DisconnectApp
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class DisconnectAppFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, DisconnectApp> {
  override fun invoke(it: ParameterList): DisconnectApp {
    // The request carries an empty parameter definition, so nothing is forwarded to the HttpClient
    // definition.
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return DisconnectApp(param0)
  }
}
