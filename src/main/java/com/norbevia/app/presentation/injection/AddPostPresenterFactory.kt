package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.AddPost
import com.norbevia.app.data.operation.community.GetCommunityUsers
import com.norbevia.app.data.operation.community.UploadPhoto
import com.norbevia.app.data.operation.user.profile.GetLocalProfile
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.communities.AddPostPresenter
import com.norbevia.app.domain.presentation.mentions.MentionsHandler

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [AddPostPresenter], resolving injected operations and the [MentionsHandler] by class. */
internal class AddPostPresenterFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> AddPostPresenter {
    /**
     * The parameter list is ignored. Five lookups run in the order written: AddPost,
     * GetLocalProfile, UploadPhoto, GetCommunityUsers, and then MentionsHandler. The first failing
     * lookup stops construction, and the later ones are never attempted. The first four must be
     * Operations. MentionsHandler is cast to its own type, so its binding must be a
     * MentionsHandler instance, or the cast throws ClassCastException.
     */
    override fun invoke(it: ParameterList) = AddPostPresenter(
            addPost = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", AddPost::class, null, emptyParameterDefinition())) as Operation,
            getLocalProfile = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", GetLocalProfile::class, null, emptyParameterDefinition())) as Operation,
            uploadPhoto = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", UploadPhoto::class, null, emptyParameterDefinition())) as Operation,
            getCommunityUsers = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", GetCommunityUsers::class, null, emptyParameterDefinition())) as Operation,
            mentionsHandler = thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", MentionsHandler::class, null, emptyParameterDefinition())) as MentionsHandler
    )
}
