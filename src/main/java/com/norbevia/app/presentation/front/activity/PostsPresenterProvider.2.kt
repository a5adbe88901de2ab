package com.norbevia.app.presentation.front.activity

import android.content.ComponentCallbacks

import com.norbevia.app.domain.presentation.communities.PostsPresenter

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Resolves a PostsPresenter from Koin on each invoke, so wrapping it in a lazy delegate is what
 * keeps one instance per holder.
 */
internal class PostsPresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : Function0<PostsPresenter> {

    /**
     * Name, scope and parameters are passed unchanged; a null scope leaves the lookup to Koin's
     * default resolution.
     */
    override fun invoke(): PostsPresenter =
        callbacks.getKoin().instanceRegistry.resolve<PostsPresenter>(InstanceRequest(
            name,
            PostsPresenter::class,
            scope,
            parameters
        ))
}
