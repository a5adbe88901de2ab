/*
 * Koin factory for GetClientListGrouped that resolves the HttpClient named "main" from the
 * module's context on each call and wraps it in a new GetClientListGrouped.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.client.GetClientListGrouped
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GetClientListGroupedFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, GetClientListGrouped> {
  /**
   * Returns a newly constructed object on every call; any sharing comes only from the resolved
   * client's own definition.
   */
  override fun invoke(it: ParameterList): GetClientListGrouped {
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return GetClientListGrouped(param0)
  }
}
