/*
 * Builds a PostDetailsPresenter by resolving GetPostComments and GetCommunities from the Koin
 * context of the given module and passing them to a new presenter on each call.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.GetCommunities
import com.norbevia.app.data.operation.community.GetPostComments
import com.norbevia.app.domain.presentation.communities.PostDetailsPresenter
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class PostDetailsPresenterFactory(
    private val module: ModuleDefinition
) : Function1<ParameterList, PostDetailsPresenter> {

    /**
     * Lookups happen in argument order with empty parameter definitions, so the invoke parameters
     * are not forwarded. An exception in either lookup or cast escapes invoke without building a
     * presenter, and a failure on GetPostComments means GetCommunities is never requested.
     */
    override fun invoke(parameters: ParameterList) =
        PostDetailsPresenter(
            getCommentsOperation = this@PostDetailsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.community.GetPostComments =
                    it.instanceRegistry.resolve(InstanceRequest("", GetPostComments::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.GetPostComments
                instance_
            },
            getCommunitiesOperation = this@PostDetailsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                // The cast binds the registry result to GetCommunities for
                // getCommunitiesOperation.
                val instance_: com.norbevia.app.data.operation.community.GetCommunities =
                    it.instanceRegistry.resolve(InstanceRequest("", GetCommunities::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.GetCommunities
                instance_
            }
        )
}
