/*
 * Builds a PostCommentPresenter from five collaborators looked up in the module's Koin registry:
 * AddPost, GetLocalProfile, UploadPhoto, GetCommunityUsers and MentionsHandler. The lookups run in
 * the order of the named arguments, each with an empty parameter definition, and their results go
 * straight into a new presenter.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.AddPost
import com.norbevia.app.data.operation.community.GetCommunityUsers
import com.norbevia.app.data.operation.community.UploadPhoto
import com.norbevia.app.data.operation.user.profile.GetLocalProfile
import com.norbevia.app.domain.presentation.communities.PostCommentPresenter
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Presenter factory for all comment on a post presenters.
 */
internal class PostCommentPresenterFactory(
        private val module: ModuleDefinition
) : Function1<ParameterList, PostCommentPresenter> {

    /**
     * One presenter is created per call and nothing is cached here. Any failure in a lookup or
     * cast propagates out of invoke before the constructor runs, and the later lookups are not
     * performed.
     */
    override fun invoke(parameters: ParameterList) =
            PostCommentPresenter(
                    addPostOperation = this@PostCommentPresenterFactory.module.koinContext.let {
                        val parameters_ = emptyParameterDefinition()
                        // This factory uses the imported short type names. The cast still throws
                        // ClassCastException when the registry returns a value of another type.
                        val instance_: AddPost = it.instanceRegistry.resolve(
                                InstanceRequest("", AddPost::class, null, parameters_)
                        ) as AddPost
                        instance_
                    },
                    getLocalProfile = this@PostCommentPresenterFactory.module.koinContext.let {
                        val parameters_ = emptyParameterDefinition()
                        val instance_: GetLocalProfile = it.instanceRegistry.resolve(
                                InstanceRequest("", GetLocalProfile::class, null, parameters_)
                        ) as GetLocalProfile
                        instance_
                    },
                    addPostResourceOperation = this@PostCommentPresenterFactory.module.koinContext.let {
                        // The UploadPhoto instance is what the presenter receives as
                        // addPostResourceOperation.
                        val parameters_ = emptyParameterDefinition()
                        val instance_: UploadPhoto = it.instanceRegistry.resolve(
                                InstanceRequest("", UploadPhoto::class, null, parameters_)
                        ) as UploadPhoto
                        instance_
                    },
                    getCommunityUsersList = this@PostCommentPresenterFactory.module.koinContext.let {
                        // GetCommunityUsers is handed over as the getCommunityUsersList argument.
                        val parameters_ = emptyParameterDefinition()
                        val instance_: GetCommunityUsers = it.instanceRegistry.resolve(
                                InstanceRequest("", GetCommunityUsers::class, null, parameters_)
                        ) as GetCommunityUsers
                        instance_
                    },
                    mentionsHandler = this@PostCommentPresenterFactory.module.koinContext.let {
                        // MentionsHandler is resolved from the registry like the operations
                        // instead of being constructed here. Whatever definition the registry
                        // holds for that type therefore decides which handler instance the
                        // presenter gets.
                        val parameters_ = emptyParameterDefinition()
                        val instance_: MentionsHandler = it.instanceRegistry.resolve(
                                InstanceRequest("", MentionsHandler::class, null, parameters_)
                        ) as MentionsHandler
                        instance_
                    }
            )
}
