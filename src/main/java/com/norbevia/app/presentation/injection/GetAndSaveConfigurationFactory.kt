/*
 * Wires GetAndSaveConfiguration with two dependencies taken from the owning module's Koin context:
 * the HttpClient named "main" and a LocalSaveObject for Configuration. Both are looked up on every
 * invoke and then passed positionally, so their order must match the constructor's.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.config.GetAndSaveConfiguration
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.domain.structure.model.Configuration
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GetAndSaveConfigurationFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, GetAndSaveConfiguration> {
  override fun invoke(it: ParameterList): GetAndSaveConfiguration {
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    // The request names only the raw LocalSaveObject class, so the Configuration type argument
    // plays no part in which definition is matched.
    val param1 = `$this_module`.koinContext.instanceRegistry.resolve<LocalSaveObject<Configuration>>(InstanceRequest("",
        LocalSaveObject::class, null, emptyParameterDefinition()))
    return GetAndSaveConfiguration(param0, param1)
  }
}
