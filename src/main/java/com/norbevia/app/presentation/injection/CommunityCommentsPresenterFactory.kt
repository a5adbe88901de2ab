/*
 * Builds a CommunityCommentsPresenter by pulling its three operations, GetPostComments,
 * GetConfiguration and AddPost, out of the Koin registry reached through the module it is given.
 * Each call to invoke resolves all three in the order the arguments are written and hands them to
 * a new presenter.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.AddPost
import com.norbevia.app.data.operation.community.GetPostComments
import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.domain.presentation.communities.CommunityCommentsPresenter
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Presenter factory for all community comments presenters.
 */
internal class CommunityCommentsPresenterFactory(
    private val module: ModuleDefinition
) : Function1<ParameterList, CommunityCommentsPresenter> {

    /**
     * Returns a new presenter on every call. The incoming parameter list is not passed on, because
     * each dependency is resolved with its own empty parameter definition. Any exception thrown by
     * resolve or by a cast leaves invoke before the constructor runs.
     */
    override fun invoke(parameters: ParameterList) =
        CommunityCommentsPresenter(
            getCommentsOperation = this@CommunityCommentsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                // resolve hands back an untyped instance, so the cast pins it to GetPostComments
                // and throws ClassCastException if the registry returns another type.
                val instance_: com.norbevia.app.data.operation.community.GetPostComments =
                    it.instanceRegistry.resolve(InstanceRequest("", GetPostComments::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.GetPostComments
                instance_
            },
            getConfigurationOperation = this@CommunityCommentsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.config.GetConfiguration =
                    it.instanceRegistry.resolve(InstanceRequest("", GetConfiguration::class, null, parameters_))
                        as com.norbevia.app.data.operation.config.GetConfiguration
                instance_
            },
            addPostOperation = this@CommunityCommentsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.community.AddPost =
                    it.instanceRegistry.resolve(InstanceRequest("", AddPost::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.AddPost
                instance_
            }
        )
}
