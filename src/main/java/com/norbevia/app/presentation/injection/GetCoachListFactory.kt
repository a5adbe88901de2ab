/*
 * Produces GetCoachList for dependency injection, resolving the "main" HttpClient through the
 * owning module's instance registry and passing it to the constructor.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.coach.GetCoachList
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * The stored module is the factory's only state, and its koinContext is read anew on every invoke.
 */
internal class GetCoachListFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, GetCoachList> {
  override fun invoke(it: ParameterList): GetCoachList {
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return GetCoachList(param0)
  }
}
