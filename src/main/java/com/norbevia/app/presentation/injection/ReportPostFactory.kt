/*
 * Koin factory for ReportPost: invoke takes the "main" HttpClient from the owning module's
 * instance registry and returns a new ReportPost built around it.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.ReportPost
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Implements Function1 so it can be called as a function from ParameterList to ReportPost.
 */
internal class ReportPostFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, ReportPost> {
  override fun invoke(it: ParameterList): ReportPost {
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return ReportPost(param0)
  }
}
