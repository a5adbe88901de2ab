/*
 * Supplies GetNutritionSummary to Koin: each invoke resolves the HttpClient named "main" from the
 * owning module's context and passes it to a new GetNutritionSummary.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.nutrition.GetNutritionSummary
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Holds the module definition whose koinContext serves every lookup this factory makes.
 */
internal class GetNutritionSummaryFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, GetNutritionSummary> {
  override fun invoke(it: ParameterList): GetNutritionSummary {
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return GetNutritionSummary(param0)
  }
}
