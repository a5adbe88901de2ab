/*
 * Koin factory that yields GetMemberNutritionTarget: invoke resolves the HttpClient registered as
 * "main" from the owning module's context and uses it as the sole constructor argument.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.nutrition.GetMemberNutritionTarget
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GetMemberNutritionTargetFactory(
  val `$this_module`: ModuleDefinition,
) : Function1<ParameterList, GetMemberNutritionTarget> {
  /**
   * A new GetMemberNutritionTarget is built on every call, while the client it holds is whatever
   * the registry returns for that request.
   */
  override fun invoke(it: ParameterList): GetMemberNutritionTarget {
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return GetMemberNutritionTarget(param0)
  }
}
