/*
 * Builds GetPermissions by resolving the HttpClient named "main" through the module's Koin
 * registry on every call and handing it to the constructor.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.GetPermissions
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GetPermissionsFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, GetPermissions> {
  override fun invoke(it: ParameterList): GetPermissions {
    // No parameters are forwarded to the HttpClient definition, because the request carries an
    // empty parameter definition.
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return GetPermissions(param0)
  }
}
