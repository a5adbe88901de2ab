/*
 * Zero-argument function that resolves a PostCommentPresenter from Koin's instance registry, using
 * the container attached to callbacks and the stored name, scope and parameters.
 */
package com.norbevia.app.presentation.front.activity

import android.content.ComponentCallbacks
import com.norbevia.app.domain.presentation.communities.PostCommentPresenter
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

class PostCommentPresenterProvider(
  private val callbacks: ComponentCallbacks,
  private val name: String,
  private val scope: Scope?,
  private val parameters: ParameterDefinition,
) : Lambda<PostCommentPresenter?>(0), Function0<PostCommentPresenter?> {
  public override operator fun invoke(): PostCommentPresenter? {
    // The scope may be null; it is passed to resolve as is, and the registry decides how a null
    // scope is handled.
    return callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name,
        PostCommentPresenter::class, scope, parameters))
  }
}
