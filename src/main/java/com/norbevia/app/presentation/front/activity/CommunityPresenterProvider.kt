/*
 * Supplies a CommunityPresenter on demand from Koin: invoking it reaches the Koin container
 * through the given ComponentCallbacks and resolves an instance by name, scope and parameter
 * definition.
 */
package com.norbevia.app.presentation.front.activity

import android.content.ComponentCallbacks
import com.norbevia.app.domain.presentation.communities.CommunityPresenter
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class CommunityPresenterProvider(
  private val callbacks: ComponentCallbacks,
  private val name: String,
  private val scope: Scope?,
  private val parameters: ParameterDefinition,
) : Lambda<CommunityPresenter?>(0), Function0<CommunityPresenter?> {
  public override operator fun invoke(): CommunityPresenter? {
    // A fresh InstanceRequest is built per call, so whether the same instance comes back depends
    // on how the registry defines CommunityPresenter.
    return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name,
        CommunityPresenter::class, scope, parameters))
  }
}
