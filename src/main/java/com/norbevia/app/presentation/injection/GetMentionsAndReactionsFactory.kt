/*
 * Creates GetMentionsAndReactions for the container by resolving the "main" HttpClient through the
 * module's instance registry, then constructing the operation with it.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.operation.community.GetMentionsAndReactions
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GetMentionsAndReactionsFactory(val `$this_module`: ModuleDefinition) :
    Function1<ParameterList, GetMentionsAndReactions> {
  override fun invoke(it: ParameterList): GetMentionsAndReactions {
    // The name "main" is fixed here, so it has to stay in step with the name under which the
    // HttpClient is registered for this lookup to match.
    val param0 = `$this_module`.koinContext.instanceRegistry.resolve<HttpClient>(InstanceRequest("main",
        HttpClient::class, null, emptyParameterDefinition()))
    return GetMentionsAndReactions(param0)
  }
}
