/*
 * Resolves a PostsPresenter from a component's Koin container each time it is invoked, forwarding
 * the stored name, scope and parameter definition in one InstanceRequest.
 */
package com.norbevia.app.presentation.front.activity

import android.content.ComponentCallbacks
import com.norbevia.app.domain.presentation.communities.PostsPresenter
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class PostsPresenterProvider(
  private val callbacks: ComponentCallbacks,
  private val name: String,
  private val scope: Scope?,
  private val parameters: ParameterDefinition,
) : Lambda<PostsPresenter?>(0), Function0<PostsPresenter?> {
  public override operator fun invoke(): PostsPresenter? {
    // The class token PostsPresenter::class selects which definition the registry looks up.
    return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name,
        PostsPresenter::class, scope, parameters))
  }
}
