/*
 * Builds GetConnectedApps on demand: each invoke asks the module's Koin instance registry for the
 * HttpClient named "main" and constructs GetConnectedApps around it.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.app.GetConnectedApps
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GetConnectedAppsFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, GetConnectedApps> {
  override fun invoke(it: ParameterList): GetConnectedApps {
    // The lookup is keyed on the name "main" and the HttpClient class, with an empty parameter
    // definition.
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return GetConnectedApps(param0)
  }
}
