/*
 * Builds a PostsPresenter from five operations taken from the module's Koin registry:
 * GetConfiguration, AddLikeToPost, RemoveLikeFromPost, DeletePost and AddPost. Each lookup uses an
 * empty parameter definition and a cast to its expected type, and the results are passed by name
 * to a presenter created fresh on every call.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.AddLikeToPost
import com.norbevia.app.data.operation.community.AddPost
import com.norbevia.app.data.operation.community.DeletePost
import com.norbevia.app.data.operation.community.RemoveLikeFromPost
import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.domain.presentation.communities.PostsPresenter
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class PostsPresenterFactory(
    private val module: ModuleDefinition
) : Function1<ParameterList, PostsPresenter> {

    /**
     * Resolution follows the written order, with configuration first and AddPost last. A throw
     * from any lookup or cast skips the remaining lookups and leaves invoke without a presenter.
     */
    override fun invoke(parameters: ParameterList) =
        PostsPresenter(
            getConfigurationOperation = this@PostsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.config.GetConfiguration =
                    it.instanceRegistry.resolve(InstanceRequest("", GetConfiguration::class, null, parameters_))
                        as com.norbevia.app.data.operation.config.GetConfiguration
                instance_
            },
            addLikeToPostOperation = this@PostsPresenterFactory.module.koinContext.let {
                // AddLikeToPost and RemoveLikeFromPost are resolved as separate types, and each is
                // bound to its own constructor argument.
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.community.AddLikeToPost =
                    it.instanceRegistry.resolve(InstanceRequest("", AddLikeToPost::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.AddLikeToPost
                instance_
            },
            removeLikeFromPostOperation = this@PostsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.community.RemoveLikeFromPost =
                    it.instanceRegistry.resolve(InstanceRequest("", RemoveLikeFromPost::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.RemoveLikeFromPost
                instance_
            },
            deletePostOperation = this@PostsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                // A registry result that is not a DeletePost fails the cast with
                // ClassCastException.
                val instance_: com.norbevia.app.data.operation.community.DeletePost =
                    it.instanceRegistry.resolve(InstanceRequest("", DeletePost::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.DeletePost
                instance_
            },
            editPostOperation = this@PostsPresenterFactory.module.koinContext.let {
                // editPostOperation receives an AddPost instance, the same operation type that the
                // community comments and post comment factories supply as addPostOperation.
                val parameters_ = emptyParameterDefinition()
                val instance_: com.norbevia.app.data.operation.community.AddPost =
                    it.instanceRegistry.resolve(InstanceRequest("", AddPost::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.AddPost
                instance_
            }
        )
}
