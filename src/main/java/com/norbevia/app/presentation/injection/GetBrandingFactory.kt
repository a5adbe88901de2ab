/*
 * Creates GetBranding from local storage alone: invoke resolves a LocalGetObject for Configuration
 * from the module's instance registry, with no HttpClient involved, and passes it to the
 * constructor.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.config.GetBranding
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.domain.structure.model.Configuration
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GetBrandingFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, GetBranding> {
  override fun invoke(it: ParameterList): GetBranding {
    // Because the class reference is raw, the Configuration type argument is not part of the
    // lookup key.
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<LocalGetObject<Configuration>>(InstanceRequest("",
        LocalGetObject::class, null, emptyParameterDefinition()))
    return GetBranding(param0)
  }
}
