/*
 * Supplies a CommunityCommentsPresenter on demand. Each invoke asks the Koin container reachable
 * from the given Android component for that type, using the stored name, scope and parameters.
 */
package com.norbevia.app.presentation.front.activity

import android.content.ComponentCallbacks

import com.norbevia.app.domain.presentation.communities.CommunityCommentsPresenter

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

internal class CommunityCommentsPresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val name: String,
    private val scope: Scope?,
    private val parameters: ParameterDefinition
) : Function0<CommunityCommentsPresenter> {

    /**
     * Builds a new InstanceRequest on every call, and whether the same presenter comes back is
     * left to the Koin definition.
     */
    override fun invoke(): CommunityCommentsPresenter =
        callbacks.getKoin().instanceRegistry.resolve<CommunityCommentsPresenter>(InstanceRequest(
            name,
            CommunityCommentsPresenter::class,
            scope,
            parameters
        ))
}
