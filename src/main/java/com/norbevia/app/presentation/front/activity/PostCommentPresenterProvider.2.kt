package com.norbevia.app.presentation.front.activity

import android.content.ComponentCallbacks

import com.norbevia.app.domain.presentation.communities.PostCommentPresenter

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/**
 * Supplier of PostCommentPresenter through the Koin instance registry reached from the given
 * component callbacks; it keeps no instance itself.
 */
internal class PostCommentPresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : Function0<PostCommentPresenter> {

    /**
     * Parameters are evaluated by Koin when the definition builds, not when this provider is
     * constructed.
     */
    override fun invoke(): PostCommentPresenter =
        callbacks.getKoin().instanceRegistry.resolve<PostCommentPresenter>(InstanceRequest(
            name,
            PostCommentPresenter::class,
            scope,
            parameters
        ))
}
