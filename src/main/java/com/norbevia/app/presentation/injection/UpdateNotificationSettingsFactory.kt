/*
 * Creates UpdateNotificationSettings for injection: each invoke resolves the HttpClient named
 * "main" via the module's instance registry and passes it as the only constructor argument.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.notifications.UpdateNotificationSettings
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class UpdateNotificationSettingsFactory(
  val `$this_module`: ModuleDefinition,
) : Function1<ParameterList, UpdateNotificationSettings> {
  /**
   * Resolution happens inside invoke, so the client is looked up when an instance is built rather
   * than when the factory is created.
   */
  override fun invoke(it: ParameterList): UpdateNotificationSettings {
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return UpdateNotificationSettings(param0)
  }
}
